// Stand-in for the ad network SDK's user data: age and gender.
package com.millennialmedia;

public class UserData {

    public enum Gender {
        MALE,
        FEMALE,
        UNKNOWN
    }

    private Integer mAge;
    private Gender mGender;

    public void setAge(int age) {
        mAge = age;
    }

    /**
     * @return the age, or null when it was never set.
     */
    public Integer getAge() {
        return mAge;
    }

    public void setGender(Gender gender) {
        mGender = gender;
    }

    public Gender getGender() {
        return mGender;
    }
}
