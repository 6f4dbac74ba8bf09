/*
 * Login screen that takes a user ID, either typed in or scanned by QR, downloads and stores its
 * schedule data, and on success saves the ID and opens the main screen. The scan button starts
 * QrScanFragment in a sub-activity, and the code it returns fills the input field. The login
 * button shows a cancelable progress dialog while a background action runs the format check and
 * the data sync. Cancelling the dialog cancels the action, and a cancelled action neither
 * navigates nor shows an error. A bad format and a failed sync both end in the same error dialog.
 */
package jp.co.alsarel.atmosphere2015.ui.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.alvavia.android.thread.AsyncAction;
import com.alvavia.util.LogUtil;

import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.db.ApplicationDatabase;
import jp.co.alsarel.atmosphere2015.db.Settings;
import jp.co.alsarel.atmosphere2015.ui.AppBaseFragment;
import jp.co.alsarel.atmosphere2015.ui.NavigationContentActivity;
import jp.co.alsarel.atmosphere2015.ui.SubContentActivity;
import jp.co.alsarel.atmosphere2015.ui.common.AppAlertDialog;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_login)
public class UserLoginFragment extends AppBaseFragment {
    /**
     * Request code that ties the scan activity's result to resultQrScan.
     */
    static final int REQUEST_QRCODE_SCAN = 0x7000;

    @ViewById(R.id.Login_UserID)
    EditText userIdInput;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();
    }

    String getInputedUserId() {
        return userIdInput.getText().toString();
    }

    /**
     * QRスキャンボタンをクリックした
     */
    @Click(R.id.Login_UserID_Scan)
    void clickQrScan() {
        SubContentActivity.startContentForResult(this, QrScanFragment.class, null, REQUEST_QRCODE_SCAN);
    }

    /**
     * QRコードのスキャン結果を受け取る
     *
     * @param resultCode 結果コード
     * @param data       入ってるかも
     */
    @OnActivityResult(REQUEST_QRCODE_SCAN)
    void resultQrScan(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // In the flow shown, RESULT_OK comes only from QrScanFragment's confirm button, which
            // always attaches the code extra.
            String qr = data.getStringExtra(QrScanFragment.RESULT_EXTRA_QRCODE);
            userIdInput.setText(qr);
        }
    }

    /**
     * ログインボタンを押した
     * データ同期を済ませる
     */
    @Click(R.id.Login_UserID_Login)
    void clickUserLogin() {

        final ProgressDialog dialog = new ProgressDialog(getActivity());

        final AsyncAction loginAction = new AsyncAction() {

            // Read on the UI thread when the action is built, so the background step and both
            // callbacks use one fixed value even if the field is edited later.
            String userId = getInputedUserId();

            @Override
            protected Object onBackgroundAction() throws Exception {

                // フォーマットチェックにひっかかったら即死
                log("check user id(%s)", userId);
                if (!Settings.isValidUserIdFast(userId)) {
                    // A bad format is thrown rather than returned so it takes the same onFailure
                    // path as a sync error.
                    throw new IllegalStateException();
                }

                ApplicationDatabase db = new ApplicationDatabase(getActivity());

                // データのdownload + 登録
                try {
                    db.open();
                    db.syncAllScheduleData(userId);
                } catch (Exception e) {
                    LogUtil.log(e);
                    // The original exception is logged and replaced, so onFailure shows the same
                    // message whatever failed.
                    throw new IllegalStateException();
                } finally {
                    // close runs whether the sync succeeds or throws.
                    db.close();
                }

                return this;
            }

            @Override
            protected void onSuccess(Object object) {
                // If the user cancelled the progress dialog, a late success does not log in or
                // leave the screen.
                if (!isCanceled()) {
                    onUserIdValid(userId);
                }
            }

            @Override
            protected void onFailure(Exception exception) {
                if (!isCanceled()) {
                    onUserIdValidateError(userId, R.string.Login_UserID_Validate_Progress_Failed_Message);
                }
            }

            @Override
            protected void onFinalize() {
                super.onFinalize();

                try {
                    // A failing dismiss is only logged, so finalize always completes.
                    dialog.dismiss();
                } catch (Exception e) {
                    LogUtil.log(e);
                }
            }
        };


        dialog.setMessage(getString(R.string.Login_UserID_Validate_Progress));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loginAction.cancel();
            }
        });
        dialog.show();
        // The dialog is shown before the action starts, so it is already on screen when any
        // callback dismisses it.
        loginAction.start();
    }

    /**
     * ユーザIDが有効だったので、NavigationContentActivityへ遷移する
     */
    void onUserIdValid(String id) {
        // 設定値を物理反映する
        getSettings().getUserProp().setUserLoginId(id);
        // The ID is stored in the settings first, then persisted asynchronously, so navigation
        // does not wait for the write.
        getSettings().commitAsync();

        // メイン画面へ遷移
        NavigationContentActivity.bootActivity(getActivity());
        // Finishing here removes the login screen, so going back from the main screen does not
        // return to it.
        getActivity().finish();
    }

    /**
     * ユーザーIDの認証に失敗した
     *
     * @param id        失敗したユーザーID
     * @param errorText エラー文文
     */
    void onUserIdValidateError(String id, int errorText) {
        AppAlertDialog dialog = new AppAlertDialog(getActivity());
        dialog.setTitle(R.string.Login_UserID_Validate_Progress_Failed_Title);
        dialog.setMessage(errorText);
        // A null listener means the OK button only closes the dialog, leaving the user on the
        // login screen to try again.
        dialog.setPositiveButton(R.string.Login_UserID_Validate_Progress_Failed_OK, null);
        dialog.show();
    }
}
