/*
 * Holds the server base URL and the slider image URL prefix.
 */
package com.bridenix.shilongfire.utility;

public class AppConstent {
    public static String baseUrl = "https://api.example/";
    public static String imgUrl = "https://api.example/uploads/file/slider_image/";

}
