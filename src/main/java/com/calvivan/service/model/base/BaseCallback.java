/*
 * Turns Retrofit's two callback entry points into a few overridable hooks, all empty by default,
 * so a subclass overrides only the ones it needs. A response with an error body or no body is sent
 * to onFailure with a null throwable, so failure then receives null instead of an exception. A
 * body that is a PrimitiveResponse is split by its ResponseCode into successCode or otherCode, and
 * any other body goes to response(Response). The is* checks and the dialog helpers are public, so
 * those hooks can call them.
 */
package com.calvivan.service.model.base;

import android.content.Context;
import android.text.TextUtils;

import com.calvivan.R;
import com.calvivan.utilities.UtilityDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        failure(t);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The error body is checked first, so an error response goes to failure(null) without its
        // body being looked at.
        if (response.errorBody() != null)
            onFailure(call, null);
        else if (response.body() == null)
            onFailure(call, null);
        else if (response.body() instanceof PrimitiveResponse) {
            // Only ResponseCode 0 counts as success; code 2, for example, goes to otherCode, where
            // isNoRecordFound can pick it out.
            if (isSuccessful((PrimitiveResponse) response.body())) {
                successCode(response.body());
            } else {
                otherCode(response.body());
            }
        } else {
            response(response);
        }
    }

    public boolean isSuccessful(PrimitiveResponse response) {
        return ResponseCodes.Successful.isEqual(response.ResponseCode);
    }

    public boolean isNoRecordFound(PrimitiveResponse response) {
        return ResponseCodes.NoRecordFound.isEqual(response.ResponseCode);
    }

    public boolean isCheckSubscription(PrimitiveResponse response) {
        return ResponseCodes.CheckSubscription.isEqual(response.ResponseCode);
    }

    public boolean isAlreadyDefined(PrimitiveResponse response) {
        return ResponseCodes.AlreadyDefined.isEqual(response.ResponseCode);
    }

    /**
     * An empty or null friendlyErrorMessage falls back to the generic error dialog. Any exception
     * is caught and ignored, so a null response shows no dialog at all.
     */
    public void showCommonMessage(Context activity, PrimitiveResponse requestPrimitiveBaseResponse) {
        try {
            String message = requestPrimitiveBaseResponse.friendlyErrorMessage;
            if (TextUtils.isEmpty(message))
                showDefaultServiceErrorMessage(activity);
            else
                UtilityDialog.showMaterialDialog(activity, message);
        } catch (Exception e) {
        }
    }

    public void showDefaultServiceErrorMessage(Context activity) {
        UtilityDialog.checkNetworkConnectionAndShowMaterialDialog(activity,
                                                                  R.string.an_error_has_occured_try_again_later,
                                                                  R.string.no_internet_connection);
    }

    public void response(Response<T> response) {
    }

    public void response(T response) {
    }

    public void successCode(T response) {
    }

    public void otherCode(T response) {
    }

    public void failure(Throwable t) {
    }
}
