/*
 * Shows the bill pay screen inside a DockView, either with billing amounts fetched over Retrofit
 * or with an about page. onCreate picks among three paths using login state, the subscriber's
 * billing permission and isCancelled. In the cancelled path the summary response decides which
 * layout gets inflated. Callbacks arrive asynchronously and inflate into the same scroll
 * container. navigateToBillMatrix asks for confirmation, then re-checks the user through a
 * userInfo call before opening BillMatrixActivity or sending the user to login.
 */
package com.drarivo.hncom;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.drarivo.hncom.billpay.viewmodel.AboutViewModel;
import com.drarivo.hncom.billpay.viewmodel.SummaryViewModel;
import com.drarivo.hncom.databinding.BillPayAboutBinding;
import com.drarivo.hncom.databinding.BillPayBinding;
import com.drarivo.hncom.model.BillPaySummary;
import com.drarivo.hncom.service.DrariVoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class BillPayActivity extends BaseActivity implements AboutViewModel.Activity, SummaryViewModel.Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, since Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The same 6 is sent as the seletedItem extra in navigateToLogin.
		DockView dockContainer = new DockView(this, 6);
		
		ViewGroup scrollContainer = dockContainer.getScrollContainer();
		
		setContentView(dockContainer);
		// The && chain short-circuits, so isCancelled, which reads the subscriber info, runs only
		// after that info is known to be non-null.
		if(Session.SESSION.isLoggedIn() && 
				Session.SESSION.getSubscriberInfo() != null && Session.SESSION.getSubscriberInfo().isCanViewBilling() && !isCancelled()){
			// Inflated and attached at once with an empty view model; the amounts appear only when
			// the response fills the model, and they stay empty on failure.
			BillPayBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bill_pay,
					scrollContainer, true);
			SummaryViewModel viewModel=new SummaryViewModel(this);
			binding.setViewModel(viewModel);
			DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);
			Call<BillPaySummary> billPaySummaryCall = service.billPaySummary();
			billPaySummaryCall.enqueue(new Callback<BillPaySummary>() {
				@Override
				public void onResponse(Call<BillPaySummary> call, Response<BillPaySummary> response) {
					BillPaySummary billPaySummary = response.body();
					// An error status has no body and counts as a failure.
					if(billPaySummary == null){
						onFailure(call, new HttpException(response));
						return;
					}
					viewModel.setPlanName(billPaySummary.getPlanName());
					viewModel.setDueDate(billPaySummary.getDueDate());
					viewModel.setAmountDue(billPaySummary.getAmountDue());
				}

				@Override
				public void onFailure(Call<BillPaySummary> call, Throwable t) {
					t.printStackTrace();
					Toast.makeText(BillPayActivity.this, R.string.load_error, Toast.LENGTH_LONG).show();
				}
			});
		}else if(Session.SESSION.isLoggedIn() &&
				Session.SESSION.getSubscriberInfo() != null && Session.SESSION.getSubscriberInfo().isCanViewBilling() && isCancelled()){

			// In the cancelled case nothing is inflated yet; the response alone decides between
			// the summary and the about page.
			DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);
			Call<BillPaySummary> billPaySummaryCall = service.billPaySummary();
			billPaySummaryCall.enqueue(new Callback<BillPaySummary>() {
				@Override
				public void onResponse(Call<BillPaySummary> call, Response<BillPaySummary> response) {
					BillPaySummary billPaySummary = response.body();
					// An error status has no body and counts as a failure.
					if(billPaySummary == null){
						onFailure(call, new HttpException(response));
						return;
					}

					// An exact text match: $0.00 shows the about page, while a body reporting 0.00
					// or $0 still shows the summary.
					if(!"$0.00".equals(billPaySummary.getAmountDue())){
						BillPayBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bill_pay,
								scrollContainer, true);
						// Built with the outer activity, because inside the anonymous Callback the
						// keyword this refers to the callback.
						SummaryViewModel viewModel=new SummaryViewModel(BillPayActivity.this);

						viewModel.setPlanName(billPaySummary.getPlanName());
						viewModel.setDueDate(billPaySummary.getDueDate());
						viewModel.setAmountDue(billPaySummary.getAmountDue());

						binding.setViewModel(viewModel);
					} else {
						BillPayAboutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bill_pay_about,
								scrollContainer, true);

						binding.setViewModel(new AboutViewModel(BillPayActivity.this, Session.SESSION.isLoggedIn()));
					}
				}

				// Without the summary the about page is shown, as when nothing is due.
				@Override
				public void onFailure(Call<BillPaySummary> call, Throwable t) {
					t.printStackTrace();
					Toast.makeText(BillPayActivity.this, R.string.load_error, Toast.LENGTH_LONG).show();
					BillPayAboutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bill_pay_about,
							scrollContainer, true);

					binding.setViewModel(new AboutViewModel(BillPayActivity.this, Session.SESSION.isLoggedIn()));
				}
			});
		}else{
			// Reached when the user is not logged in, when subscriber info is missing, or when
			// billing may not be viewed; the current login flag is passed along.
			BillPayAboutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bill_pay_about,
					scrollContainer, true);

			binding.setViewModel(new AboutViewModel(this, Session.SESSION.isLoggedIn()));
		}
	}

	// Sorts eligibilities by effective date and checks whether the earliest one's cancel date has passed.
	private boolean isCancelled() {
		// Starts false, so any path that never assigns true leaves the plan counted as active.
		boolean isCancelled = false;
		ArrayList<EligibilitiesInfo> eligibilitiesInfoList = Session.SESSION.getSubscriberInfo().getEligibilitiesInfo();
		final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		// The comparator returns 0 for equal dates and when a date cannot be parsed.
		Collections.sort(eligibilitiesInfoList, new Comparator<EligibilitiesInfo>() {
			@Override
			public int compare(com.drarivo.hncom.EligibilitiesInfo o1,
							   com.drarivo.hncom.EligibilitiesInfo o2) {
				int ret = 0;
				try {
					Date d1 = sdf.parse(o1.getEffectiveDate());
					Date d2 = sdf.parse(o2.getEffectiveDate());
					ret = d1.compareTo(d2);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				return ret;
			}
		});

		// With two entries, the one with the earlier effective date moves to index 0, and only its
		// cancel date is checked, whatever the later one holds.
		String cancelDate = eligibilitiesInfoList.isEmpty() ? null : eligibilitiesInfoList.get(0).getCancelDate();
		// No eligibility, a null cancel date or the text "current" means the plan is not cancelled.
		if(cancelDate == null){
			isCancelled = false;
		}else if("current".equals(cancelDate)){
			isCancelled = false;
		} else{
			Date cancelDateD = null;
			try {
				cancelDateD = sdf.parse(cancelDate);
				// The parsed date is midnight at the start of that day, so a cancel date equal to
				// today already counts as cancelled, while a future day does not.
				isCancelled = cancelDateD.before(new Date());
			} catch (ParseException e) {
				// An unparseable cancel date is only logged, which leaves the result false.
				e.printStackTrace();
			}
		}

		return isCancelled;
	}


	@Override
	public void navigateToBillMatrix() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setMessage("Please click Continue to connect to BillMatrix, our secure payment vendor.  If you do not wish to connect to BillMatrix, please click Cancel.");
		
		alertDialog.setPositiveButton("Continue",
		        new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
				// Continue does not open BillMatrix directly; it first fetches the user info to
				// see whether the session still holds a user.
				DrariVoService service = DrariVoService.retrofit.create(DrariVoService.class);
				Call<UserInfo> userInfoCall = service.userInfo();
				userInfoCall.enqueue(new Callback<UserInfo>() {
					@Override
					public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
						UserInfo userInfo = response.body();
						// An error status (no body) or a missing user name is taken to mean the
						// session is no longer valid, so the user is sent to login instead of BillMatrix.
						if(userInfo == null || userInfo.getUserName() == null){
							navigateToLogin();
						}else{
							Intent intent = new Intent(BillPayActivity.this, com.drarivo.hncom.BillMatrixActivity.class);
							startActivity(intent);
						}
					}

					@Override
					public void onFailure(Call<UserInfo> call, Throwable t) {
						t.printStackTrace();
						// On a network failure only a toast is shown, and the user stays on this
						// screen.
						Toast.makeText(BillPayActivity.this, R.string.load_error, Toast.LENGTH_LONG).show();
					}
				});
		    }
		});
		
		alertDialog.setNegativeButton("Cancel",
		        new DialogInterface.OnClickListener() {
		    // Cancel does nothing beyond the dialog's own dismissal.
		    public void onClick(DialogInterface dialog, int which) {
		    }
		});
		alertDialog.show();
	}

	@Override
	protected String getTrackState() {
		// BaseActivity.onResume reports this value as the analytics state for the screen.
		return "mobile|billpay";
	}

	@Override
	public void navigateToLogin() {
		Intent intent = new Intent(this, com.drarivo.hncom.LoginActivity.class);
 
		// Unlike logOff, this leaves the activity open and also adds the seletedItem extra.
		intent.putExtra("TargetClass", BillPayActivity.class);
		intent.putExtra("seletedItem", 6);
		startActivity(intent);
	}

	@Override
	public void logOff() {
		{
			// The session logout runs before login starts, and finish removes this screen from the
			// back stack.
			Session.SESSION.logout();
			Intent i = new Intent(this, com.drarivo.hncom.LoginActivity.class);
			i.putExtra("TargetClass", BillPayActivity.class);
			startActivity(i);
			finish();
		}
	}
}
