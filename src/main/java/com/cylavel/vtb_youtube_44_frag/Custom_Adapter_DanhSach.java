/*
 * Binds a list of DanhSach entries to row_danhsach rows, showing each entry's title and its
 * drawable thumbnail. Each row swaps the fragment inside frameContent in two ways. A click on the
 * row's inner LinearLayout picks the fragment by the entry's Id_Video string "1" to "8". The row
 * gaining focus picks it by adapter position 0 to 7, and also plays a scale-in animation; losing
 * focus plays the reverse animation. Both paths cast mContext to Activity and use the platform
 * FragmentManager, so the adapter must be built with an Activity context.
 */
package com.cylavel.vtb_youtube_44_frag;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class Custom_Adapter_DanhSach extends RecyclerView.Adapter<Custom_Adapter_DanhSach.MyViewHolder>{
    Context mContext;
    /**
     * The caller's list itself, not a copy; every bind and the item count read it directly.
     */
    List<DanhSach> danhsach_Recycleview;

    public Custom_Adapter_DanhSach(Context mContext, List<DanhSach> danhsach_Recycleview) {
        this.mContext = mContext;
        this.danhsach_Recycleview = danhsach_Recycleview;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_danhsach,parent,false);
        // Final so the click listener can ask the holder for its position at click time, since one
        // holder is rebound to different rows as the list scrolls.
        final MyViewHolder vHolder = new MyViewHolder(v);
        vHolder.linear_Layout_danhsach_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("RRR",danhsach_Recycleview.get(vHolder.getAdapterPosition()).getId_Video());
                FragmentManager fragmentManager = ((Activity)mContext).getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = new Fragment();
                // A String switch compares with equals, so the entry made with id "2" opens
                // Fragment_Karaoke; an id outside "1" to "8" leaves the plain Fragment created
                // above.
                switch (danhsach_Recycleview.get(vHolder.getAdapterPosition()).getId_Video()){
                    case "1":
                        fragment = new FragmentPhoBien();
                        break;
                    case "2":
                        fragment = new Fragment_Karaoke();
                        break;
                    case "3":
                        fragment = new Fragment_PhimHay();
                        break;
                    case "4":
                        fragment = new Fragment_TheThao();
                        break;
                    case "5":
                        fragment = new Fragment_AmNhac();
                        break;
                    case "6":
                        fragment = new Fragment_HaiViet();
                        break;
                    case "7":
                        fragment = new Fragment_TreEm();
                        break;
                    case "8":
                        fragment = new Fragment_NgoaiNgu();
                        break;
                }
                // replace removes whatever fragment sits in frameContent before adding the new
                // one; commit only schedules the transaction, which runs later on the main thread.
                fragmentTransaction.replace(R.id.frameContent,fragment);
                fragmentTransaction.commit();
            }
        });
        return vHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txt_DanhSach_item.setText(danhsach_Recycleview.get(position).getTitle_Video());
        // Thumbnail_Video is a drawable resource id such as R.drawable.karaoke, not a URL, so it
        // goes straight to setImageResource.
        holder.img_DanhSach_item.setImageResource(danhsach_Recycleview.get(position).getThumbnail_Video());
    }


    @Override
    public int getItemCount() {
        return danhsach_Recycleview.size();
    }

    /**
     * Not static, because the focus listener needs the adapter's mContext to reach the
     * FragmentManager.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout linear_Layout_danhsach_item;
        private TextView txt_DanhSach_item;
        private ImageView img_DanhSach_item;
        public MyViewHolder(final View root) {
            super(root);
            // The click listener is attached to this child layout, while the focus listener below
            // is attached to the row root.
            linear_Layout_danhsach_item = itemView.findViewById(R.id.danhsach_item_id);
            txt_DanhSach_item = itemView.findViewById(R.id.textView_TitleVideo);
            img_DanhSach_item = itemView.findViewById(R.id.icon_DanhSachVideo);
            root.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus){
                        Animation anim = AnimationUtils.loadAnimation(root.getContext(),R.anim.scale_in_tv_danhsach);
                        root.startAnimation(anim);
                        // Fill-after keeps the enlarged scale once the animation ends, so a
                        // focused row stays enlarged until the shrink animation runs on focus
                        // loss.
                        anim.setFillAfter(true);
                        FragmentManager fragmentManager = ((Activity)mContext).getFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        Fragment fragment = new Fragment();
                        // Positions map to fragments in the order FragmentDanhSach adds its
                        // entries (position 2 is the entry with id "3", giving Fragment_PhimHay),
                        // so this switch and the id switch above agree only while that order
                        // holds.
                        switch (getAdapterPosition()){
                            case 0:
                                fragment = new FragmentPhoBien();
                                break;
                            case 1:
                                fragment = new Fragment_Karaoke();
                                break;
                            case 2:
                                fragment = new Fragment_PhimHay();
                                break;
                            case 3:
                                fragment = new Fragment_TheThao();
                                break;
                            case 4:
                                fragment = new Fragment_AmNhac();
                                break;
                            case 5:
                                fragment = new Fragment_HaiViet();
                                break;
                            case 6:
                                fragment = new Fragment_TreEm();
                                break;
                            case 7:
                                fragment = new Fragment_NgoaiNgu();
                                break;
                            default:
                                // An unmatched position shows a toast, and the plain Fragment
                                // created above still replaces the current content.
                                Toast.makeText(mContext, "Có lỗi xảy ra", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        fragmentTransaction.replace(R.id.frameContent,fragment);
                        fragmentTransaction.commit();
                    }else{
                        // Focus loss plays the shrink animation only; the fragment shown in
                        // frameContent stays as it is.
                        Animation anim = AnimationUtils.loadAnimation(root.getContext(),R.anim.scalefor_tv_sanhsach);
                        root.startAnimation(anim);
                        anim.setFillAfter(true);
                    }
                }
            });
        }
    }
}
