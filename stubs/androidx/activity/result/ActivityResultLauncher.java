package androidx.activity.result;

/**
 * Stand-in for androidx.activity's ActivityResultLauncher (activity 1.2+; the build pins activity
 * 1.1.0 for aapt v1). The served PictureSelector declares a forResult overload that takes one, so
 * javac needs the type to choose between the overloads; the app launches nothing through it.
 */
public abstract class ActivityResultLauncher<I> {
}
