/*
 * Shows search results held as App items, each with a title and a thumbnail that Picasso loads
 * from a URL. Clicking a row first writes the title, thumbnail URL and video id into the
 * VideoDaXem table through MainActivity.database. It then starts PlayerActivity, passing the video
 * id as an extra. Focus changes on a row only play the scale animations.
 */
package com.cylavel.vtb_youtube_44_frag;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Custom_Adapter_TimKiem extends RecyclerView.Adapter<Custom_Adapter_TimKiem.MyViewHolder> {
    Context mContext;
    List<App> videoyoutube;

    public Custom_Adapter_TimKiem(Context mContext, List<App> videoyoutube) {
        this.mContext = mContext;
        this.videoyoutube = videoyoutube;
    }

    // Doubles single quotes so the value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public Custom_Adapter_TimKiem.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_list_item_timkiem,parent,false);
        final Custom_Adapter_TimKiem.MyViewHolder vHolder = new Custom_Adapter_TimKiem.MyViewHolder(v);
        vHolder.linear_layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The leading null fills the first column, and title, thumbnail URL and id follow
                // in column order; escaping turns a title like Rock 'n' Roll into Rock ''n'' Roll
                // inside the quotes.
                MainActivity.database.QueryData("INSERT INTO VideoDaXem VALUES(null,'"+escapeSql(videoyoutube.get(vHolder.getAdapterPosition()).getTitle_video())
                        +"','"+escapeSql(videoyoutube.get(vHolder.getAdapterPosition()).getThumb_Video())+"','"+escapeSql(videoyoutube.get(vHolder.getAdapterPosition()).Id_video)
                        +"')");
                Intent intent = new Intent(mContext,PlayerActivity.class);
                // The id travels under the key "duongdan_noidung", and the receiving side has to
                // read that same key.
                intent.putExtra("duongdan_noidung",videoyoutube.get(vHolder.getAdapterPosition()).Id_video);
                mContext.startActivity(intent);
            }
        });
        return vHolder;
    }

    @Override
    public void onBindViewHolder(Custom_Adapter_TimKiem.MyViewHolder holder, int position) {
        holder.txt_tieude_phobien.setText(videoyoutube.get(position).getTitle_video());
        // Picasso fetches the URL off the main thread and sets the image on the view when it
        // arrives.
        Picasso.get().load(videoyoutube.get(position).getThumb_Video()).into(holder.img_thumb_phobien);
    }

    @Override
    public int getItemCount() {
        return videoyoutube.size();
    }

    /**
     * Field initializers run after the super(root) call completes, so itemView is already set when
     * these findViewById calls run.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linear_layout_item = itemView.findViewById(R.id.video_item_id);
        private TextView txt_tieude_phobien = itemView.findViewById(R.id.textView_TieuDe);
        private ImageView img_thumb_phobien = itemView.findViewById(R.id.imageView_Thumb);
        public MyViewHolder(final View root) {

            super(root);

            root.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        // The scale_in_tv and scalefor_tv animations pair up for focus gain and
                        // loss; fill-after holds each one's end scale.
                        Animation anim = AnimationUtils.loadAnimation(root.getContext(),R.anim.scale_in_tv);
                        root.startAnimation(anim);
                        anim.setFillAfter(true);
                    }else{
                        Animation anim = AnimationUtils.loadAnimation(root.getContext(),R.anim.scalefor_tv);
                        root.startAnimation(anim);
                        anim.setFillAfter(true);
                    }
                }
            });
        }
    }
}
