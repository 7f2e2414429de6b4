/*
 * Serializable enrollment record: the constructor sets every field and only getters follow, so
 * values cannot change after construction.
 */
package com.evredor.certificate.topic.model;

import java.io.Serializable;

public class EnrollUserInfo implements Serializable {
    private String name;
    private String gender;
    private int age;
    /**
     * Kept as a string, so leading zeros and a plus sign are preserved.
     */
    private String phoneNumber;
    private String channel;
    private String address;

    /**
     * Stores each argument as given with no null, range or format check, so an empty name or a
     * negative age is kept.
     */
    public EnrollUserInfo(String name, String gender, int age, String phoneNumber, String channel, String address) {
        this.name = name;
        this.gender = gender;
        this.age = age;
        this.phoneNumber = phoneNumber;
        this.channel = channel;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getChannel() {
        return channel;
    }

    public String getAddress() {
        return address;
    }
}
