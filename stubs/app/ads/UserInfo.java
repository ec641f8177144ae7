// Stand-in for the InMobi SDK's UserInfo: no user details are known.
package app.ads;

public final class UserInfo {
    public static Integer getAge() {
        return 0;
    }

    public static String getGender() {
        return null;
    }

    public static String getEducation() {
        return null;
    }

    public static String getEthnicity() {
        return null;
    }

    public static String getDateOfBirth() {
        return null;
    }

    public static String getPostalCode() {
        return null;
    }

    public static String getAreaCode() {
        return null;
    }

    public static String getInterests() {
        return null;
    }

    public static Integer getIncome() {
        return 0;
    }

    public static String getLanguage() {
        return null;
    }

    public static String getMaritalStatus() {
        return null;
    }

    public static String getSexualOrientation() {
        return null;
    }

    public static String getHasChildren() {
        return null;
    }

    public static String getSearchString() {
        return null;
    }

    public static boolean isLocationAllowed() {
        return false;
    }
}
