/*
 * Binds each DanhSach to a row of the given layout, which must contain both textView_TitleVideo
 * and icon_DanhSachVideo.
 */
package com.cylavel.vtb_youtube_44_frag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * ListView adapter for the category list: each row shows the item's title and its icon.
 */
public class DanhSach_Adapter extends ArrayAdapter<DanhSach> {
    /**
     * Layout resource inflated for each new row.
     */
    int layout;

    public DanhSach_Adapter(Context context, int layout, List<DanhSach> danhSachList) {
        super(context, layout, danhSachList);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the row the ListView hands back and inflates only when none is given; text and
        // icon are set on every call, so a reused row keeps nothing from its last item.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView_TitleVideo)).setText(getItem(position).getTitle_Video());
        ((ImageView) convertView.findViewById(R.id.icon_DanhSachVideo)).setImageResource(getItem(position).getThumbnail_Video());
        return convertView;
    }
}
