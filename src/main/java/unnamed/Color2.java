/*
 * Holds a color as three 0-255 components plus an auto flag, filled from decimal strings, hex or
 * named text, a packed int, or a darken/lighten expression on a base color. parseColor turns text
 * into the packed int, setColor(int) splits that int into components, and getInt packs them back
 * or gives -1 when auto is set. darken and lighten change the components in place, scaling them
 * toward black or toward white.
 */
package unnamed;

public class Color2 {
    public int red = 0;
    public int green = 0;
    public int blue = 0;
    public boolean auto = false;

    public Color2() {
    }

    public Color2(String redText, String greenText, String blueText) {
        // Masking with 0xFF keeps the low eight bits, so "300" gives 44 and "-1" gives 255;
        // non-numeric text throws NumberFormatException.
        this.red = Integer.parseInt(redText) & 0xFF;
        this.green = Integer.parseInt(greenText) & 0xFF;
        this.blue = Integer.parseInt(blueText) & 0xFF;
    }

    public Color2(String text) {
        this.setColor(text);
    }

    // Returns the color as 0xBBGGRR, or -1 for text that is not a known color.
    public static int parseColor(String text) {
        int color = -1;
        if (text == null || text.length() == 0) {
            color = 0;
        } else if (text.matches("^#?[0-9A-Fa-f]{3,6}$")) {
            int ch = 0;
            // index starts one before the first hex digit, at 0 when text begins with '#' and at
            // -1 otherwise, so the pre-increment below lands on the first digit.
            int index = text.charAt(ch) == '#' ? ch : ch - 1;
            do {
                int digit;
                if (++index >= text.length()) {
                    if (index - (text.charAt(0) == '#' ? 1 : 0) == 3) {
                        // For three digits such as "#abc", color starts at -1, so after the loop
                        // it is 0xFFFFFABC; the masks keep only each digit's nibble, giving
                        // 0xA0B0C, and the next line copies each nibble into a pair, giving
                        // 0xAABBCC.
                        color = color << 8 & 983040 | color << 4 & 3840 | color & 15;
                        color = color << 4 | color;
                    }
                    // Swaps the low and high bytes of the 24-bit value, so 0xAABBCC becomes
                    // 0xCCBBAA with the first pair in the low byte; the masks also drop the
                    // leftover bits of the initial -1.
                    color = (color & 255) << 16 | 65280 & color | color >> 16 & 255;
                    break;
                }
                ch = Character.toLowerCase(text.charAt(index));
                if (Character.isDigit((char)ch)) {
                    ch -= 48;
                    color = (color << 4) + ch;
                    continue;
                }
                if (ch < 97 || ch > 102) break;
                digit = ch - 97;
                color = (color << 4) + (digit + 10);
            } while (true);
        } else if (text.equals("black")) {
            color = 0;
        } else if (text.equals("silver")) {
            color = 12632256;
        } else if (text.equals("gray")) {
            color = 8421504;
        } else if (text.equals("white")) {
            color = 16777215;
        } else if (text.equals("maroon")) {
            color = 128;
        } else if (text.equals("red")) {
            color = 255;
        } else if (text.equals("purple")) {
            color = 8388736;
        } else if (text.equals("fuchsia")) {
            color = 16711935;
        } else if (text.equals("green")) {
            color = 32768;
        } else if (text.equals("lime")) {
            color = 65280;
        } else if (text.equals("olive")) {
            color = 32896;
        } else if (text.equals("yellow")) {
            color = 65535;
        } else if (text.equals("navy")) {
            color = 8388608;
        } else if (text.equals("blue")) {
            color = 16711680;
        } else if (text.equals("teal")) {
            color = 8421376;
        } else if (text.equals("aqua")) {
            color = 16776960;
        }
        return color;
    }

    public int getInt() {
        // Uses the same byte layout as parseColor, with red lowest, so setColor(getInt())
        // round-trips unless auto is set.
        return this.auto ? -1 : this.red | this.green << 8 | this.blue << 16;
    }

    public final void setColor(int color) {
        this.red = color & 255;
        this.green = (65280 & color) >> 8;
        this.blue = (0xFF0000 & color) >> 16;
    }

    public final void setColor(String text) {
        // text must not be null, since equals is called on it. Only results above 0 are applied,
        // so "black" or "#000" leave the current components unchanged.
        this.auto = text.equals("auto");
        if (!this.auto && Color2.parseColor(text) > 0) {
            this.setColor(Color2.parseColor(text));
        }
    }

    public final void darken(int amount) {
        if (amount < 0 || amount > 255) {
            return;
        }
        // amount 255 keeps the color and 0 gives black; red 200 with amount 128 becomes 25600/255,
        // truncated to 100. Out-of-range amounts are ignored without any change.
        this.red = this.red * amount / 255;
        this.green = this.green * amount / 255;
        this.blue = this.blue * amount / 255;
    }

    public final void lighten(int amount) {
        if (amount < 0 || amount > 255) {
            return;
        }
        // Scales the distance to white instead: amount 255 keeps the color and 0 gives white; red
        // 100 with amount 128 becomes 255 - 19840/255 = 255 - 77 = 178.
        this.red = 255 - (255 - this.red) * amount / 255;
        this.green = 255 - (255 - this.green) * amount / 255;
        this.blue = 255 - (255 - this.blue) * amount / 255;
    }

    // Accepts a color, "auto", or "darken(n)"/"lighten(n)" applied to baseColor.
    public Color2(String text, int baseColor) {
        int end = 0;
        this.auto = text.equals("auto");
        if (!this.auto) {
            int parsed = Color2.parseColor(text);
            if (parsed < 0) {
                // start is 0 when there is no '(', and end must lie after start, so "darken()"
                // with nothing inside is skipped and the components stay 0.
                int start = 1 + text.indexOf(40);
                if (start > 0 && (end = text.indexOf(41, start)) > start) {
                    int amount = Integer.parseInt(text.substring(start, end));
                    // "darken(128)" with a base red of 200 yields red 100. "darken" is tested
                    // before "lighten", text naming neither leaves zeros, and a non-numeric amount
                    // throws NumberFormatException.
                    if (text.contains("darken")) {
                        this.setColor(baseColor);
                        this.darken(amount);
                    } else if (text.contains("lighten")) {
                        this.setColor(baseColor);
                        this.lighten(amount);
                    }
                }
            } else {
                this.setColor(parsed);
            }
        }
    }
}
