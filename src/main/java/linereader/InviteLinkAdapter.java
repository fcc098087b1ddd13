package linereader;

import java.nio.charset.Charset;

public class InviteLinkAdapter {
    /**
     * The one charset LineReader accepts: it splits lines on single '\n' and '\r' bytes.
     */
    public static final Charset SUPPORTED_CHARSET = Charset.forName("US-ASCII");
}
