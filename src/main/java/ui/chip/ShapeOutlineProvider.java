/*
 * Supplies a view outline for one of three targets picked by kind: 0 is a Chip, 1 is a
 * CircleImageView, and any other value is a ShapeHolder. The chip delegates to its drawable. The
 * image view uses either its background outline or a rounded rect built from its bounds. The shape
 * holder uses its path.
 */
package ui.chip;

import N8.f_2;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import de.hdodenhof.circleimageview.CircleImageView;

import shape.ShapeHolder;

public final class ShapeOutlineProvider
extends ViewOutlineProvider {
    public final int kind;
    public final Object target;

    public ShapeOutlineProvider(Object object, int n) {
        this.kind = n;
        this.target = object;
        super();
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.kind) {
            default: {
                Path path = ((ShapeHolder)this.target).path;
                // An empty path is skipped, which leaves the outline untouched.
                if (path.isEmpty()) return;
                outline.setPath(path);
                return;
            }
            case 1: {
                CircleImageView circleImageView = (CircleImageView)this.target;
                if (circleImageView.P) {
                    ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
                    return;
                }
                Rect rect = new Rect();
                // roundOut expands the float bounds to the smallest enclosing integer rect.
                circleImageView.b.roundOut(rect);
                // The radius is half the width, so a 100-wide rect gets radius 50, which is a full
                // circle when the rect is square.
                outline.setRoundRect(rect, (float)rect.width() / 2.0f);
                return;
            }
            case 0: 
        }
        f_2 chipDrawable = ((Chip)this.target).e;
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
            return;
        }
        // With no chip drawable, the outline is made fully transparent.
        outline.setAlpha(0.0f);
    }
}
