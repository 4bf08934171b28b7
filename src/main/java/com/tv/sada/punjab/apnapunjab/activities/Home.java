/*
 * Sets up the main screen: onCreate writes the stream URL and play type from string resources into
 * the shared Session, fills a ContactAdapter with one Upload per resource entry and wires every
 * row to PlayerActivity. Menu items swap a new fragment into the container as a back-stack
 * transaction; any other item goes to the default handling.
 */
package com.tv.sada.punjab.apnapunjab.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tv.sada.punjab.apnapunjab.R;
import com.tv.sada.punjab.apnapunjab.Session;
import com.tv.sada.punjab.apnapunjab.adapter.ContactAdapter;
import com.tv.sada.punjab.apnapunjab.admin.Upload;
import com.tv.sada.punjab.apnapunjab.fragments.AboutusFragment;
import com.tv.sada.punjab.apnapunjab.fragments.SettingsFragment;

/**
 * Lists the channel's uploads; a tap opens the live player. The menu shows Settings and About us
 * over the list, and Back returns to it.
 */
public class Home extends AppCompatActivity
{
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The cast works only with Session as the manifest's application class; since every
        // creation of Home rewrites both values, changes made earlier are lost.
        Session session = (Session) getApplicationContext();
        session.setUrl(getString(R.string.stream_url));
        session.setPlaytype(getString(R.string.play_type));

        ContactAdapter adapter = new ContactAdapter(this, R.layout.homeitem);
        for (String url : getResources().getStringArray(R.array.uploads))
        {
            adapter.add(new Upload(url));
        }
        list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Position and id are unused: every row opens the same player, which plays the
                // Session stream rather than the row's picture.
                startActivity(new Intent(Home.this, PlayerActivity.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        Fragment fragment;
        if (item.getItemId() == R.id.settings)
        {
            fragment = new SettingsFragment();
        }
        else if (item.getItemId() == R.id.aboutus)
        {
            fragment = new AboutusFragment();
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
        // Each tap adds a back-stack entry, so opening Settings then About needs two Back presses
        // to reach the list.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        return true;
    }
}
