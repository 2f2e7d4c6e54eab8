/*
 * Retrofit hands the reply to onResponse; kind picks the target view model and the field that gets
 * the data.
 */
package callback;

import app.viewmodel.ContentViewModel;

import com.evvivo.audio.data.response.ProductListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a list reply into a view model; kind 2: the product-description list into
 * ContentViewModel.placeholderData. A failed request or non-zero error code posts nothing.
 */
public final class ViewModelCallback implements Callback<ProductListResponse> {
    public final Object viewModel;
    public final int kind;

    public ViewModelCallback(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
        ProductListResponse body = response.body();
        // Each of these conditions returns before the switch, including a good reply whose data is
        // null. An unknown kind therefore goes unnoticed unless a usable reply arrives.
        if (!response.isSuccessful() || body == null || body.getErrorCode() != 0 || body.getData() == null) {
            return;
        }
        switch (kind) {
            // Only kind 2 is handled. The viewModel passed with it must be a ContentViewModel, or
            // the cast fails.
            case 2:
                ((ContentViewModel) viewModel).placeholderData.postValue(body.getData());
                return;
            // Reached only with a usable reply, so a wrong kind fails here rather than in
            // onFailure.
            default:
                throw new IllegalStateException("no list for kind " + kind);
        }
    }

    /**
     * A network failure posts nothing, so observers keep whatever value they had before.
     */
    @Override
    public void onFailure(Call<ProductListResponse> call, Throwable t) {
    }
}
