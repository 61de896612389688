package com.drarivo.hncom;

import java.io.Serializable;

/**
 * The licence agreement served by the portal: its date, version and HTML text. Serializable
 * because it travels as the "eula" extra to the agreement screen.
 */
public class EulaInfo implements Serializable {

    private static final long serialVersionUID = 6180391237749120543L;

    private String date;
    private String version;
    private String text;

    /**
     * True only when version is strictly newer than other. Versions compare segment by segment
     * between the dots, numerically where both segments are numbers (so "10" is newer than "9"),
     * by String.compareTo otherwise; a missing segment counts as "0", so "1.0" equals "1".
     */
    public static boolean bigger(String version, String other) {
        // split takes a regex, so the dot is escaped. Neither argument may be null.
        String[] versionParts = version.split("\\.");
        String[] otherParts = other.split("\\.");
        int count = Math.max(versionParts.length, otherParts.length);
        for (int i = 0; i < count; i++) {
            String versionPart = i < versionParts.length ? versionParts[i] : "0";
            String otherPart = i < otherParts.length ? otherParts[i] : "0";
            int result;
            try {
                // For example, "1.10" against "1.9" gives 10 > 9, so it is newer. A plain string
                // compare would call it older.
                result = Long.compare(Long.parseLong(versionPart), Long.parseLong(otherPart));
            } catch (NumberFormatException e) {
                // Non-numeric segments compare as text, so "10a" sorts before "9a".
                result = versionPart.compareTo(otherPart);
            }
            if (result != 0) {
                return result > 0;
            }
        }
        // Equal versions, including "1.0" against "1", are not bigger.
        return false;
    }

    /**
     * Key of the per-version "confirmed" flag in the "DrariVo" preferences.
     */
    public String getVersionPrefKey(String version) {
        // Each version gets its own key, so a new version needs its own confirmation.
        return "eula-version-" + version;
    }

    /**
     * The confirmed-flag key of this agreement's own version.
     */
    public String getVersionPrefKey() {
        return getVersionPrefKey(version);
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
