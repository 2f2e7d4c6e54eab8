/*
 * Handles clicks on the feedback form, each instance bound to one control by the index fixed at
 * construction. The indexes open pickers for feedback type or device type, open the feedback
 * history screen, call showPickerDialog, remove one of three attached images, or submit the form.
 * Submitting checks the detail and contact fields, shows the shared loading dialog, joins the
 * uploaded image URLs and sends everything through the feedback view model's API; the reply goes
 * back through a DispatchingCallback with index 18. Image paths are kept in a list on the
 * activity, with their URLs in a map keyed by path.
 */
package app.listeners;

import android.view.View;

import app.common.SelectionCallback;
import screen.FeedbackBinding;
import app.dialogs.LoadingDialog;
import app.dialogs.OptionPickerDialog;
import app.dispatch.CallbackAdapter;
import app.libversion.DispatchingCallback;
import logging.Logger;
import app.navigation.ActivityNavigator;
import app.task.TaskListener;
import com.evvivo.audio.R;
import com.evvivo.audio.ui.FeedbackActivity;
import com.evvivo.audio.ui.FeedbackListActivity;

import java.util.ArrayList;

public final class FeedbackClickListener implements View.OnClickListener{

    public final FeedbackActivity feedbackActivity;
    public final int feedbackIndex;

    public FeedbackClickListener(FeedbackActivity activity, int index) {
        feedbackActivity = activity;
        feedbackIndex = index;
    }
    @Override
    public final void onClick(View v) {
        switch (feedbackIndex){
            case 0 : feedbackActivity.finish();break;
            case 1 : {
                // One picker dialog serves both feedback types and device types, with different
                // options and listener for each. The isAdded check stops it from being shown
                // twice.
                OptionPickerDialog dialog = feedbackActivity.pickerDialog;
                if (!dialog.isAdded()) {
                    ArrayList list = feedbackActivity.feedbackTypes;
                    // If the list is null, the dialog keeps the options it already had.
                    if (list != null) {
                        dialog.options = list;
                    }
                    dialog.listener = new CallbackAdapter(feedbackActivity, 20);
                    dialog.show(feedbackActivity.getSupportFragmentManager(), feedbackActivity.tag);
                }
                break;
            }
            case 2: ActivityNavigator.start(feedbackActivity, FeedbackListActivity.class);break;
            case 3 : {
                String tag = feedbackActivity.tag;
                ArrayList imagePaths = feedbackActivity.imagePaths;
                String detailText = String.valueOf(((FeedbackBinding)feedbackActivity.binding).etFeedback.getText());
                String contactText = String.valueOf(((FeedbackBinding)feedbackActivity.binding).etContact.getText());
                // The checks run in order, empty detail first and then empty contact, and each
                // failure shows an error dialog without sending anything.
                if(detailText.length() == 0){
                    feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.input_feedback_detail_tip),false);
                }else if(contactText.length() == 0){
                    feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.input_contact_information_tip),false);
                }else {
                    Logger.debug(tag,"contact = ".concat(contactText));
                    // The contact text must pass at least one of the three
                    // StringAndIntentHelper.matches checks; otherwise a format error is shown and
                    // nothing is sent.
                    if(!com.bumptech.glide.StringAndIntentHelper.matches(contactText,"")&&
                    !com.bumptech.glide.StringAndIntentHelper.matches(contactText,"")&&
                            !com.bumptech.glide.StringAndIntentHelper.matches(contactText,"")){
                        feedbackActivity.showResultDialog(feedbackActivity.getString(R.string.mobile_number_or_email_format_error),false);
                    }else{
                        // The selected feedback type index is sent as the platform value, and the
                        // device type's code as the device value.
                        String platform = String.valueOf(feedbackActivity.selectedTypeIndex);
                        String device = String.valueOf(feedbackActivity.deviceType.getCode());
                        LoadingDialog loadingDialog = feedbackActivity.loadingDialog;
                        // The isAdded check stops a second submit tap from adding the loading
                        // dialog again.
                        if (!loadingDialog.isAdded()) {
                            loadingDialog.show(feedbackActivity.getSupportFragmentManager(), tag);
                        }
                        if(imagePaths.size() > 0){
                            // Join the uploaded image urls with ';'
                            StringBuilder paramsBuilder = new StringBuilder();
                            // Each path is looked up in extraParams to get its uploaded URL, and
                            // URLs rejected by StringAndIntentHelper.isEmpty are skipped. Three
                            // paths with URLs a, b and c give "a;b;c".
                            for (int i = 0; i < imagePaths.size(); i++) {
                                String url = (String) feedbackActivity.extraParams.get(imagePaths.get(i));
                                if(!com.bumptech.glide.StringAndIntentHelper.isEmpty(url)){
                                   if(i == imagePaths.size() - 1){
                                       paramsBuilder.append(url);
                                   }else {
                                       paramsBuilder.append(url).append(";");
                                   }
                                }
                            }
                            DispatchingCallback callback =new DispatchingCallback(feedbackActivity,18);
                            feedbackActivity.feedbackViewModel.api.submitFeedback(paramsBuilder.toString(),
                                    platform,device,detailText,contactText).enqueue(new TaskListener(callback));


                        }else {

                            DispatchingCallback callback = new DispatchingCallback(feedbackActivity,18);
                            feedbackActivity.feedbackViewModel.api.submitFeedback("",
                                    platform,device,detailText,contactText).enqueue(new TaskListener(callback));

                        }


                    }

                }
                break;
            }
            // Indexes 4, 5 and 6 all call the activity's showPickerDialog.
            case 4:feedbackActivity.showPickerDialog();break;
            case 5 : feedbackActivity.showPickerDialog();break;
            case 6 : feedbackActivity.showPickerDialog();break;
            // The map entry is removed by path before the path leaves the list. In the other
            // order, removing index 0 from [p0, p1] would then drop p1's URL. Indexes 7, 8 and 9
            // remove the first, second and third image, and each throws IndexOutOfBoundsException
            // if fewer images are attached.
            case 7: feedbackActivity.extraParams.remove(feedbackActivity.imagePaths.get(0));
                feedbackActivity.imagePaths.remove(0);;
                feedbackActivity.refreshImageSlots();break;
            case 8: feedbackActivity.extraParams.remove(feedbackActivity.imagePaths.get(1));
                feedbackActivity.imagePaths.remove(1);;
                feedbackActivity.refreshImageSlots();break;
            case 9: feedbackActivity.extraParams.remove(feedbackActivity.imagePaths.get(2));
                feedbackActivity.imagePaths.remove(2);
                feedbackActivity.refreshImageSlots();;break;
            // Any other index opens the shared picker with device types, and the choice goes to a
            // SelectionCallback with index 16.
            default: {
                OptionPickerDialog dialog = feedbackActivity.pickerDialog;
                if (!dialog.isAdded()) {
                    ArrayList list = feedbackActivity.deviceTypes;
                    if (list != null) {
                        dialog.options = list;
                    }
                    dialog.listener = new SelectionCallback(feedbackActivity, 16);
                    dialog.show(feedbackActivity.getSupportFragmentManager(), feedbackActivity.tag);
                }
                break;
            }

        }
    }
}
