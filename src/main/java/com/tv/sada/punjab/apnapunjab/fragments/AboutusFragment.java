/*
 * Shows fixed About Us text in a single TextView. On API 24 and above the text is built from an
 * HTML string with a heading, bold runs, a mail link and entity-encoded punctuation; on older
 * versions a plain string with the same wording is set instead. The text is set once in
 * onViewCreated, and any exception there is swallowed, leaving the view with whatever text its
 * layout holds.
 */
package com.tv.sada.punjab.apnapunjab.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tv.sada.punjab.apnapunjab.R;

/**
 * Holds no state beyond the text view; the content lives only in the two literal strings below.
 */
public class AboutusFragment extends Fragment {
/**
 * Looked up in onViewCreated, so it is null until the view exists.
 */
TextView mytextview;

    /**
     * The framework recreates fragments through this no-argument constructor, so any arguments
     * must travel in a Bundle rather than constructor parameters.
     */
    public AboutusFragment()
    {
        // Required empty public constructor
    }

    /**
     * Only inflates the layout; the text is filled in onViewCreated once the view hierarchy
     * exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_aboutus, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The id must match a TextView in fragment_aboutus, otherwise setText below throws and the
        // catch leaves the text unset.
        mytextview=view.findViewById(R.id.mytextview);
        // Catching Exception means a failure in either branch leaves the text unset with no log or
        // message.
        try
        {
            // Html.fromHtml with a flags argument and FROM_HTML_MODE_COMPACT exist only from API
            // 24 (N), so older devices take the plain-text branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                // fromHtml decodes entities such as &amp;, &nbsp; and &ldquo;. The empty &nbsp;
                // divs give the blank lines between paragraphs, because compact mode separates
                // blocks with only a single line break.
                mytextview.setText(Html.fromHtml("<h2><strong>Northwind</strong></h2>\n" +
                        "<div>maintains high norms of international standards, quality production &amp; marketing strategy which makes it one of the most sought after production companies in the region.&nbsp;</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>We are in a constant pursuit of creating and delivering products that are daring in their scope and brilliant in their execution.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>We dream to bring a new outlook while providing an effective platform to translate this creative thinking into breakthrough products and engaging and enjoyable experiences.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>Our only aim is to create a brand that not only delivers quality products to the audience but creates an experience for them that they would cherish forever.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>Sample Channel is a live Punjabi Entertainment Digital Channel.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>Operated by leading entertainment company in &ldquo;<strong>Northwind Media Group</strong>&rdquo;.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>Channel to be launched on&nbsp;<span class=\"m_-1922057361887967955gmail-aBn\"><span class=\"m_-1922057361887967955gmail-aQJ\">Dec 9, 2017</span></span>.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>Operational Office in Mohali, Punjab.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>Presence across Canada, US, New Zealand and Australia.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>Presence on Google Play in form of Android App &ndash; Sample Channel.</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div><strong>CONTACT</strong></div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div><strong>For channel related queries, please contact at&nbsp;</strong></div>\n" +
                        "<div>&nbsp;</div>\n" +
                        "<div><strong><a href=\"mailto:contact@northwind.example\" target=\"_blank\">contact@northwind.example</a></strong></div>\n" +
                        "<div><strong>+1 555 010 0199</strong></div>\n" +
                        "<div><strong>THANK YOU</strong></div>", Html.FROM_HTML_MODE_COMPACT));
            } else
            {
                mytextview.setText("Northwind maintains high norms of international standards, quality production & marketing strategy which makes it one of the most sought after production companies in the region. \n" +
                        "\n" +
                        "We are in a constant pursuit of creating and delivering products that are daring in their scope and brilliant in their execution.\n" +
                        "\n" +
                        "We dream to bring a new outlook while providing an effective platform to translate this creative thinking into breakthrough products and engaging and enjoyable experiences.\n" +
                        "\n" +
                        "Our only aim is to create a brand that not only delivers quality products to the audience but creates an experience for them that they would cherish forever.\n" +
                        "\n" +
                        "\n" +
                        "Sample Channel is a live Punjabi Entertainment Digital Channel.\n" +
                        "\n" +
                        "Operated by leading entertainment company in \u201cNorthwind Media Group\u201d.\n" +
                        "\n" +
                        "Channel to be launched on Dec 9, 2017.\n" +
                        "\n" +
                        "Operational Office in Mohali, Punjab.\n" +
                        "\n" +
                        "Presence across Canada, US, New Zealand and Australia.\n" +
                        "\n" +
                        "Presence on Google Play in form of Android App \u2013 Sample Channel.\n" +
                        "\n" +
                        "\n" +
                        "CONTACT\n" +
                        "\n" +
                        "For channel related queries, please contact at \n" +
                        "\n" +
                        "contact@northwind.example\n" +
                        "+1 555 010 0199\n" +
                        "THANK YOU");
            }
        }
        catch (Exception e)
        {

        }
    }
}
