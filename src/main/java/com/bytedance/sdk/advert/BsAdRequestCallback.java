package com.bytedance.sdk.advert;

/**
 * The answer to the "bs" request, logged as AdRequestCallback does under this class's name.
 */
public class BsAdRequestCallback extends AdRequestCallback {
}
