/*
 * Binds a single checkbox to the background-play flag in Session: the box is set from the flag
 * when the view is created and writes the flag back on each click, and PlayerActivity reads that
 * flag to decide whether its player survives onPause.
 */
package com.tv.sada.punjab.apnapunjab.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.tv.sada.punjab.apnapunjab.R;
import com.tv.sada.punjab.apnapunjab.Session;

public class SettingsFragment extends Fragment
{

    CheckBox playbackground;
    Session session;
    public SettingsFragment()
    {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The application object must be a Session for this cast to succeed.
        session=(Session)getActivity().getApplicationContext();

        playbackground=view.findViewById(R.id.playbackground);

        // The box starts from the stored flag, since any checked state in the layout is
        // overwritten here.
        if(session.isPlayinbackground())
        {
            playbackground.setChecked(true);
        }
        else
        {
            playbackground.setChecked(false);
        }

        playbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                // A CheckBox toggles itself before the click listener runs, so isChecked already
                // holds the new choice.
                if(playbackground.isChecked())
                {
                    session.setPlayinbackground(true);
                }
                else
                {
                    session.setPlayinbackground(false);
                }

            }
        });
    }
}
