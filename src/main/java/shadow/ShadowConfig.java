package shadow;

/**
 * Settings of a shadowed card background: shadow colour, blur radius, y offset, the card's corner
 * radius and which sides cast the shadow (hex digits 0x1 left, 0x10 top, 0x100 right, 0x1000
 * bottom; 0x1111 all four).
 */
public class ShadowConfig {
    public int shadowColor;
    public int shadowRadius;
    public int offsetY;
    public int shapeRadius;
    public int shadowSide = 0x1111;

    public ShadowConfig setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        return this;
    }

    public ShadowConfig setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        return this;
    }

    public ShadowConfig setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public ShadowConfig setShapeRadius(int shapeRadius) {
        this.shapeRadius = shapeRadius;
        return this;
    }

    public ShadowConfig setShadowSide(int shadowSide) {
        this.shadowSide = shadowSide;
        return this;
    }
}
