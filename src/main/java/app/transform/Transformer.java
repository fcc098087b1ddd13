package app.transform;

public interface Transformer<I, O> {

    O apply(I input);
}
