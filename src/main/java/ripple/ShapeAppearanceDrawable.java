/*
 * Draws a Material shape only while its state set is enabled and also focused, pressed or hovered,
 * as judged by RippleUtils.isEnabledAndActive. Tint, alpha, color filter, bounds and shape model
 * all pass through to a wrapped MaterialShapeDrawable. That drawable is kept in a ConstantState
 * together with the active flag. getConstantState().newDrawable() and mutate each copy the state,
 * building a new shape drawable, so the copy no longer shares the shape or the flag with the
 * source.
 */
package ripple;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

public class ShapeAppearanceDrawable extends Drawable implements Shapeable,TintAwareDrawable
{

    public ShapeAppearanceDrawableState state;

    public ShapeAppearanceDrawable(ShapeAppearanceModel shapeAppearanceModel)
    {
        // The new state starts inactive, so nothing is drawn until a state change marks it active.
        this(new ShapeAppearanceDrawableState(new MaterialShapeDrawable(shapeAppearanceModel)));
    }

    public ShapeAppearanceDrawable(ShapeAppearanceDrawableState drawableState)
    {
        state = drawableState;
    }

    @Override
    public boolean isStateful()
    {
        // Always reporting stateful makes the framework deliver state changes to onStateChange.
        return true;
    }

    @Override
    public boolean onStateChange(int[] state)
    {

        boolean superChanged = super.onStateChange(state);
        // The shape drawable receives the same states, so its own state-dependent appearance
        // updates too.
        boolean shapeChanged = this.state.shapeDrawable.setState(state);
        if (shapeChanged)
        {
            superChanged = true;
        }
        boolean active = RippleUtils.isEnabledAndActive(state);
        // A flip of the active flag returns true so the view redraws. For example, pressing an
        // enabled view turns the flag from false to true.
        if (this.state.active != active)
        {
            this.state.active = active;
            return true;
        }
        else
        {
            return superChanged;
        }
    }

    @Override
    public void setTintList(ColorStateList tint)
    {
        state.shapeDrawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode)
    {
        state.shapeDrawable.setTintMode(tintMode);
    }

    @Override
    public void setTint(int tint)
    {
        state.shapeDrawable.setTint(tint);
    }

    @Override
    public void draw(Canvas canvas)
    {
        // An inactive drawable draws nothing at all.
        if (state.active)
        {
            state.shapeDrawable.draw(canvas);
        }
    }

    @Override
    public void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);
        // The super call records the bounds on this drawable, and the shape is given the same
        // rectangle so it draws over the full area.
        state.shapeDrawable.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha)
    {
        state.shapeDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        state.shapeDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity()
    {
        return state.shapeDrawable.getOpacity();
    }


    @Override
    public ConstantState getConstantState()
    {
        return state;
    }

    @Override
    public ShapeAppearanceDrawable mutate()
    {
        // Each call builds a new state with a copied shape drawable, even if this drawable was
        // already mutated.
        state = new ShapeAppearanceDrawableState(state);
        return this;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel)
    {
        state.shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public ShapeAppearanceModel getShapeAppearanceModel()
    {
        return state.shapeDrawable.getShapeAppearanceModel();
    }

    public static final class ShapeAppearanceDrawableState extends ConstantState
    {
        public MaterialShapeDrawable shapeDrawable;
        public boolean active;

        public ShapeAppearanceDrawableState(MaterialShapeDrawable shapeDrawable)
        {
            this.shapeDrawable = shapeDrawable;
            active = false;
        }

        public ShapeAppearanceDrawableState(ShapeAppearanceDrawableState orig)
        {
            // Builds a new MaterialShapeDrawable from the original's constant state rather than reusing
            // the same instance.
            shapeDrawable = (MaterialShapeDrawable) orig.shapeDrawable.getConstantState().newDrawable();
            active = orig.active;
        }

        @Override
        public ShapeAppearanceDrawable newDrawable()
        {
            // The copy constructor is used, so drawables made from one constant state each get
            // their own shape drawable and active flag.
            return new ShapeAppearanceDrawable(new ShapeAppearanceDrawableState(this));
        }

        @Override
        public int getChangingConfigurations()
        {
            // Reports no configuration changes that would affect this drawable.
            return 0;
        }
    }
}
