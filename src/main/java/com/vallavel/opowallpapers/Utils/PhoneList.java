package com.vallavel.opowallpapers.Utils;

/**
 * One gallery picture: the URL of its image file.
 */
public class PhoneList {
    /**
     * The image URL given to ImageLoader. It stays null until setPhone is called.
     */
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
