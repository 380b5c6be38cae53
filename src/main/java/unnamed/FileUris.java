package unnamed;

public class FileUris {
    public static final String stripFileScheme(String s) {
        final String v;
        if (s != null) {
            final String fs = s.substring(0, Math.min(s.length(), "file://".length()))
                            .toLowerCase();
            if (fs.length() == "file://".length()
                            && "file://".equalsIgnoreCase(fs)) {
                v = s.substring("file://".length());
            } else {
                v = s;
            }
        } else {
            v = null;
        }
        return v;
    }

    public static final String addFileScheme(String s) {
        final String v;
        if (s != null) {
            final String fs = s.substring(0, Math.min(s.length(), "file://".length()))
                            .toLowerCase();
            if (fs.length() == "file://".length()
                            && "file://".equalsIgnoreCase(fs)) {
                v = s;
            } else {
                v = "file://" + s;
            }
        } else {
            v = null;
        }
        return v;
    }
}
