/*
 * Static helpers with no state: isOnline asks the ConnectivityManager for the active network, and
 * nointernet shows the no-internet message as a long toast.
 */
package com.tv.sada.punjab.apnapunjab.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.tv.sada.punjab.apnapunjab.R;

public class Utils
{
    public static boolean isOnline(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Null means no active network, so false comes back without dereferencing it.
        return info != null && info.isConnected();
    }

    public static void nointernet(Context context)
    {
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show();
    }
}
