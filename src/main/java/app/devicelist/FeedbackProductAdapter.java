/*
 * Renders either submitted feedback entries or product cards, picked once by the type passed to
 * the constructor: 0 means FeedbackData rows, anything else ProductInfo rows. onCreateViewHolder
 * inflates the matching layout, looks up each required child in a fixed order and wraps them in a
 * binding kept on the holder. onBindViewHolder then fills those views from the item. For feedback
 * rows the product id, timestamp and type strings are parsed as numbers on each bind, and up to
 * three image URLs are loaded with Glide.
 */
package app.devicelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import device.DeviceType;
import app.feedback.FeedbackItemBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.evvivo.audio.R;
import com.evvivo.audio.data.response.FeedbackData;
import com.evvivo.audio.data.response.ProductInfo;

import app.viewutil.ViewFinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.ApiResponse;

public final class FeedbackProductAdapter extends ListAdapter {
    /**
     * Fixed at construction; both methods branch on it and ignore RecyclerView's per-item view
     * type.
     */
    public final int viewType;

    public FeedbackProductAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback config, int type) {
        super(config);
        this.viewType = type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        switch(this.viewType) {
            case 0: {
                FeedbackHolder feedbackHolder = (FeedbackHolder) holder;
                FeedbackData feedbackdata = (FeedbackData) this.getItem(index);
                // Feedback rows pass code 11 and product rows pass code 12 to this same listener
                // class, along with the adapter and the row's item.
                com.google.android.material.datepicker.s_2 clickListener = new com.google.android.material.datepicker.s_2(this, feedbackdata, 11);
                feedbackHolder.binding.root.setOnClickListener(clickListener);
                FeedbackItemBinding binding = feedbackHolder.binding;
                String pid = feedbackdata.getPid();
                // getPid must hold a decimal integer; a null or non-numeric value throws
                // NumberFormatException. An unknown pid clears the device type text.
                DeviceType device = DeviceType.fromProductId(Integer.parseInt(pid));
                if(device != null) {
                    binding.tvDeviceType.setText(device.getName());
                }
                else {
                    binding.tvDeviceType.setText("");
                }
                TextView timeView = binding.tvTime;
                TextView typeView = binding.tvFeedbackType;
                ImageView image3 = binding.ivFeedbackImage3;
                ImageView image2 = binding.ivFeedbackImage2;
                ImageView image1 = binding.ivFeedbackImage1;
                // addDate is in seconds
                long addTime = Long.parseLong(feedbackdata.getAddDate()) * 1000L;
                // Example: addDate "90" becomes 90000 ms. The pattern always uses Locale.CHINA,
                // whatever the device locale, and formats in the device's default time zone.
                timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(addTime)));
                binding.tvContact.setText(feedbackdata.getContact());
                // Like pid and addDate, the type must be a decimal string or parsing throws
                // NumberFormatException. Values 0, 1 and 2 pick the suggest, inquire and complain
                // labels; any other value leaves typeView's text as it was.
                int type = Integer.parseInt(feedbackdata.getType());
                if(type == 0) {
                    typeView.setText(R.string.suggest);
                }
                else if(type == 1) {
                    typeView.setText(R.string.inquire);
                }
                else if(type == 2) {
                    typeView.setText(R.string.complain);
                }

                binding.tvFeedback.setText(feedbackdata.getContent());
                // Each entry is cast to String, so the list must hold only strings.
                List images = feedbackdata.getImageList();
                // A null or empty list hides all three slots, and the early return skips every
                // Glide load.
                if(images == null || images.isEmpty()) {
                    image1.setVisibility(View.GONE);
                    image2.setVisibility(View.GONE);
                    image3.setVisibility(View.GONE);
                    return;
                }

                // Only the slots that have an image are visible; the rest are hidden.
                image1.setVisibility(View.VISIBLE);
                // Example: two images leave image1 and image2 visible and image3 gone; four images
                // show all three slots and ignore the fourth.
                image2.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
                image3.setVisibility(images.size() > 2 ? View.VISIBLE : View.GONE);
                // These size checks match the visibility rules above, so only the slots being
                // shown get a Glide load.
                if(images.size() > 0) {
                    Glide.with(image1).load(((String) images.get(0))).into(image1);
                }

                if(images.size() > 1) {
                    Glide.with(image2).load(((String) images.get(1))).into(image2);
                }

                if(images.size() > 2) {
                    Glide.with(image3).load(((String) images.get(2))).into(image3);
                }

                return;
            }

            default: {
                ProductHolder productHolder = (ProductHolder) holder;
                ProductInfo productinfo = (ProductInfo) this.getItem(index);
                com.google.android.material.datepicker.s_2 productClickListener = new com.google.android.material.datepicker.s_2(this, productinfo, 12);
                ((ConstraintLayout)productHolder.binding.root).setOnClickListener(productClickListener);
                ApiResponse productBinding = productHolder.binding;
                // Only the first product image is loaded; a null or empty list skips the load and
                // leaves the image view as it was.
                List imglist = productinfo.getImage();
                if(imglist != null && !imglist.isEmpty()) {
                    // Glide.with receives the image view, so the request is tied to the lifecycle
                    // of that view's host.
                    Glide.with((ShapeableImageView) productBinding.image).load(((String) imglist.get(0))).into((ShapeableImageView) productBinding.image);
                }

                ((TextView)productBinding.label).setText(productinfo.getName());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int typeView) {
        switch(this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);
                // Tracks the id of the view currently being looked up, for the error message
                int missingId = R.id.iv_feedback_image1;
                // Lookups run in a fixed order and stop at the first missing view. Example: if
                // tv_contact is absent, missingId already holds R.id.tv_contact when the chain
                // falls through, so the exception names that view and the later ones are never
                // checked.
                ImageView image1 = (ImageView) ViewFinder.findChildView(view, R.id.iv_feedback_image1);
                if(image1 != null) {
                    missingId = R.id.iv_feedback_image2;
                    ImageView image2 = (ImageView) ViewFinder.findChildView(view, R.id.iv_feedback_image2);
                    if(image2 != null) {
                        missingId = R.id.iv_feedback_image3;
                        ImageView image3 = (ImageView) ViewFinder.findChildView(view, R.id.iv_feedback_image3);
                        if(image3 != null) {
                            missingId = R.id.tv_contact;
                            TextView contactView = (TextView) ViewFinder.findChildView(view, R.id.tv_contact);
                            if(contactView != null) {
                                missingId = R.id.tv_device_type;
                                TextView deviceTypeView = (TextView) ViewFinder.findChildView(view, R.id.tv_device_type);
                                if(deviceTypeView != null) {
                                    missingId = R.id.tv_feedback;
                                    TextView feedbackView = (TextView) ViewFinder.findChildView(view, R.id.tv_feedback);
                                    if(feedbackView != null) {
                                        missingId = R.id.tv_feedback_type;
                                        TextView feedbackTypeView = (TextView) ViewFinder.findChildView(view, R.id.tv_feedback_type);
                                        if(feedbackTypeView != null) {
                                            missingId = R.id.tv_time;
                                            TextView timeView = (TextView) ViewFinder.findChildView(view, R.id.tv_time);
                                            if(timeView != null) {
                                                // The inflated root must itself be a
                                                // ConstraintLayout, or this cast throws; it is
                                                // passed to both the binding and the holder.
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                FeedbackItemBinding binding = new FeedbackItemBinding(layout, image1, image2, image3, contactView, deviceTypeView, feedbackView, feedbackTypeView, timeView);
                                                FeedbackHolder feedbackHolder = new FeedbackHolder(layout);
                                                feedbackHolder.binding = binding;
                                                return feedbackHolder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // getResourceName yields the fully qualified resource name, so the message names
                // the exact view that was not found.
                String resName = view.getResources().getResourceName(missingId);
                throw new NullPointerException(("Missing required view with ID: ").concat(resName));
            }

            default: {
                // Product rows require cl_product, iv_device and tv_device_name, checked in that
                // order with the same first-missing reporting as the feedback layout.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false);
                int missingId = R.id.cl_product;
                ConstraintLayout productLayout = (ConstraintLayout) ViewFinder.findChildView(view, R.id.cl_product);
                if(productLayout != null) {
                    missingId = R.id.iv_device;
                    ShapeableImageView deviceImage = (ShapeableImageView) ViewFinder.findChildView(view, R.id.iv_device);
                    if(deviceImage != null) {
                        missingId = R.id.tv_device_name;
                        TextView nameView = (TextView) ViewFinder.findChildView(view, R.id.tv_device_name);
                        if(nameView != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;
                            // ApiResponse serves as the product row's binding type here; the bind
                            // step reads its image and label fields.
                            ApiResponse binding = new ApiResponse(layout, deviceImage, nameView, 3);
                            ProductHolder productHolder = new ProductHolder(layout);
                            productHolder.binding = binding;
                            return productHolder;
                        }
                    }
                }

                String resName = view.getResources().getResourceName(missingId);
                throw new NullPointerException(("Missing required view with ID: ").concat(resName));
            }
        }
    }
}
