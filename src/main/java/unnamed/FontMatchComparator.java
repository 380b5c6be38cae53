/*
 * Ranks a driver's faces against one requested font description, best match first: the face
 * name, then its alias names, the family, the substitution group that the FontRegistry gives
 * both names, the style variant, the pitch, the charset and the nearest weight. Faces that score
 * the same compare as equal, so a sorted set keeps only the first of them.
 */
package unnamed;

import java.util.Comparator;

class FontMatchComparator implements Comparator {
    private final FontInfo3 request;
    private final FontRegistry groups;

    FontMatchComparator(FontInfo3 request, FontRegistry groups) {
        this.request = request;
        this.groups = groups;
    }

    public int compare(Object left, Object right) {
        int leftScore = score((FontInfo2) left);
        int rightScore = score((FontInfo2) right);
        return leftScore > rightScore ? -1 : (leftScore < rightScore ? 1 : 0);
    }

    private static boolean contains(String[] names, String name) {
        if (names != null && name != null) {
            for (int i = 0; i < names.length; i++) {
                if (name.equalsIgnoreCase(names[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A face without a description scores lowest. Weight counts only when both sides give one
     * (a weight of -1 means none), a point off for every 10 units apart.
     */
    private int score(FontInfo2 face) {
        FontInfo3 info = face.getFontInfo();
        if (info == null) {
            return Integer.MIN_VALUE;
        }
        int score = 0;
        if (request.name != null && request.name.equalsIgnoreCase(info.name)) {
            score += 1000;
        } else if (contains(face.getNames(), request.name) || contains(face.getAltNames(), request.name)) {
            score += 800;
        }
        if (request.familyName != null && request.familyName.equalsIgnoreCase(info.familyName)) {
            score += 400;
        }
        if (groups != null && request.name != null && info.name != null) {
            int group = groups.indexOf(request);
            if (group != 0 && group == groups.indexOf(info)) {
                score += 200;
            }
        }
        if (request.family == info.family) {
            score += 50;
        }
        if ((request.pitchFamily & 3) == (info.pitchFamily & 3)) {
            score += 20;
        }
        if (request.charSet == info.charSet) {
            score += 10;
        }
        if (request.weight >= 0 && info.weight >= 0) {
            score -= Math.abs(request.weight - info.weight) / 10;
        }
        return score;
    }
}
