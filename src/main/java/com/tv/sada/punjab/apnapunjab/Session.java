/*
 * Instance fields on the single application object give every activity the same values through
 * getApplicationContext; nothing is saved, so they reset when the process restarts.
 */
package com.tv.sada.punjab.apnapunjab;

import android.app.Application;

/**
 * The application object: holds the stream URL and play type that Home sets, and the
 * background-play flag of the settings.
 */
public class Session extends Application
{
    /**
     * Null until Home.onCreate sets it; each new Home overwrites it from resources.
     */
    private String url;
    private String playtype;
    private boolean playinbackground;

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public String getPlaytype()
    {
        return playtype;
    }

    public void setPlaytype(String playtype)
    {
        this.playtype = playtype;
    }

    public boolean isPlayinbackground()
    {
        return playinbackground;
    }

    public void setPlayinbackground(boolean playinbackground)
    {
        this.playinbackground = playinbackground;
    }
}
