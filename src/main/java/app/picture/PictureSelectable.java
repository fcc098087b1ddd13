package app.picture;

/**
 * 标记接口。
 */
public interface PictureSelectable {
}
