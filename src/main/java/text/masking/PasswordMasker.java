/*
 * Masks password text by wrapping the source in a view that reports the same length and
 * subsequences but returns a bullet for every single character.
 */
package text.masking;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMasker extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Wraps the source on each call rather than copying it.
        return new MaskedText(source);
    }
    public class MaskedText implements CharSequence {
        public CharSequence text;
        public MaskedText(CharSequence text) {
            this.text = text;
        }
        @Override
        public int length() {
            return text.length();
        }
        @Override
        public CharSequence subSequence(int start, int end) {
            return text.subSequence(start, end);
        }
        @Override
        public char charAt(int index) {
            // Every index yields the same bullet, whatever the source character.
            return '•';
        }
    }
}
