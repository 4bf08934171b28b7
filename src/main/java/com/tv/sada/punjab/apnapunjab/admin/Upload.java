/*
 * Holds one picture URL, fixed at construction and returned unchanged by getmImageUrl.
 */
package com.tv.sada.punjab.apnapunjab.admin;

/**
 * One of the channel's uploaded pictures.
 */
public class Upload
{
    private String mImageUrl;

    public Upload(String imageUrl)
    {
        mImageUrl = imageUrl;
    }

    public String getmImageUrl()
    {
        return mImageUrl;
    }
}
