package http;

/**
 * The two outcomes a request handler is handed: a failure reply and a reply's data.
 */
public class ApiResponses {

    public static class ResponseError extends Exception {
    }

    public static class ResponseData {
    }
}
