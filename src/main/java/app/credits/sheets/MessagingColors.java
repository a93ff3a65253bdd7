/*
 * Holds three packed long color values, two heading colors and a background, with equals, hashCode
 * and toString all built from those three fields.
 */
package app.credits.sheets;

import app.core2.C_2;

public final class MessagingColors {
    public final long h1Color;
    public final long h2Color;
    public final long bgColor;

    public MessagingColors(long h1Color, long h2Color, long bgColor) {
        this.h1Color = h1Color;
        this.h2Color = h2Color;
        this.bgColor = bgColor;
    }

    public final long getBgColor() {
        return this.bgColor;
    }

    public final long getH1Color() {
        return this.h1Color;
    }

    public final long getH2Color() {
        return this.h2Color;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessagingColors)) {
            return false;
        }
        MessagingColors messagingColors = (MessagingColors) obj;
        // Fields are compared in the order h1, h2, bg with y0.q_2.d, and the method returns false
        // at the first one that fails.
        if (!y0.q_2.d(this.h1Color, messagingColors.h1Color)) {
            return false;
        }
        if (!y0.q_2.d(this.h2Color, messagingColors.h2Color)) {
            return false;
        }
        return y0.q_2.d(this.bgColor, messagingColors.bgColor);
    }

    public final int hashCode() {
        int colorConstant = y0.q_2.l;
        // The hash uses the usual multiply-by-31 scheme: C_2.a of h1 times 31, then combined with
        // h2 by A.s_2.o, then C_2.a of bg added.
        int combined = A.s_2.o(C_2.a(this.h1Color) * 31, 31, this.h2Color);
        return C_2.a(this.bgColor) + combined;
    }

    public final String toString() {
        String colorToString = y0.q_2.j(this.h1Color);
        String colorToString2 = y0.q_2.j(this.h2Color);
        String colorToString3 = y0.q_2.j(this.bgColor);
        // Produces text of the form "MessagingColors(h1Color=…, h2Color=…, bgColor=…)", with each
        // color rendered by y0.q_2.j.
        return Y0.s_2.s(w6.b_2.g("MessagingColors(h1Color=", colorToString, ", h2Color=", colorToString2, ", bgColor="), colorToString3, ")");
    }
}
