/*
 * Lists FAQ question titles through a DiffUtil-backed ListAdapter whose items are QuestionData.
 * Each bind attaches a click listener built from the adapter, the position and the question. It
 * marks the title selected when its position equals selected, so the highlighted entry is driven
 * by that field rather than by view state.
 */
package app.devicelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evvivo.audio.R;
import com.evvivo.audio.data.response.QuestionData;

import app.viewutil.ViewFinder;

import app.listeners.FaqListObserver;

import app.binding.FaqItemBinding;

public final class FaqAdapter extends ListAdapter {
    public FaqListObserver listener;
    /**
     * Position of the highlighted title; a change only shows once the affected rows are rebound.
     */
    public int selected;

    public FaqAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback config) {
        super(config);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        FaqHolder faqHolder = (FaqHolder) holder;
        // getItem reads from the list most recently submitted to the ListAdapter.
        QuestionData question = (QuestionData) this.getItem(index);
        com.youth.banner.adapter.BannerClickListener clicked = new com.youth.banner.adapter.BannerClickListener(this, index, question);
        ((ConstraintLayout)faqHolder.binding.root).setOnClickListener(clicked);
        FaqItemBinding binding = faqHolder.binding;
        ((TextView)binding.title).setText(question.getQuestion());
        ((TextView)binding.title).setSelected(this.selected == index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq_title, parent, false);
        TextView titleView = (TextView) ViewFinder.findChildView(v, R.id.tv_faq_title);
        // A layout without tv_faq_title fails at creation, with the resource's full name in the
        // message.
        if(titleView == null) {
            String resName = v.getResources().getResourceName(R.id.tv_faq_title);
            throw new NullPointerException(("Missing required view with ID: ").concat(resName));
        }

        ConstraintLayout layout = (ConstraintLayout) v;
        FaqItemBinding binding = new FaqItemBinding(3, layout, titleView);
        FaqHolder faqHolder = new FaqHolder(layout);
        faqHolder.binding = binding;
        return faqHolder;
    }
}
