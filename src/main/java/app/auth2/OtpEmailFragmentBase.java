/*
 * Base dialog fragment that performs Hilt component setup and field injection for
 * SignInDialogFragment. On attach it wraps the host context in a ComponentContextWrapper, lazily
 * builds a ComponentManager, and fills the subclass's config, resultHandler, otpEmailViewModel,
 * profileVM and utils fields from the application and view-model components. getContext and the
 * layout inflater hand out wrapped contexts, and injection runs at most once per instance.
 */
package app.auth2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.dialog.BaseDialogFragment;
import app.database.RecruiterTypeConverters;
import app.di3.LocationComponent;
import app.di3.AppComponent;
import app.events.internal.AndroidUtils;
import app.ui.text.Utils;
import factories.DrawerItemsContent;
import dagger.hilt.internal.GeneratedComponentManager;
import app.components.ComponentContextWrapper;
import app.components.ComponentManager;

import com.lanletra.recruiter.data.repository.datasource.OtpEmailRepository;
import com.lanletra.recruiter.data.viewModels.OtpEmailViewModel;

public abstract class OtpEmailFragmentBase extends BaseDialogFragment implements GeneratedComponentManager {
   public ComponentContextWrapper componentContext;
   public boolean injected;
   public volatile ComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injectedFlag = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field is read once without the lock and checked again
      // under componentLock, so concurrent callers create only one ComponentManager.
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no base context and injected is false. Otherwise it makes
      // sure the wrapper exists and returns it, so callers get the wrapper instead of the raw
      // context.
      if(super.getContext() == null && !this.injected) {
         return null;
      }

      this.initComponentManager();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DrawerItemsContent.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initComponentManager() {
      // The wrapper is built only once; later calls keep the context captured the first time.
      if(this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ComponentContextWrapper(context, this);
         this.injected = AndroidUtils.isContextFixDisabled(super.getContext());
      }

   }

   public final void inject() {
      if(!this.injectedFlag) {
         this.injectedFlag = true;
         // These casts assume the generated component is a CandidateInviteCoroutine that is also a
         // LocationComponent, and that this instance is a SignInDialogFragment; if not, a
         // ClassCastException is thrown.
         CandidateInviteCoroutine injector = (CandidateInviteCoroutine)this.generatedComponent();
         SignInDialogFragment fragment = (SignInDialogFragment)this;
         LocationComponent component = (LocationComponent)injector;
         AppComponent appComponent = component.applicationComponent;
         fragment.config = (RecruiterTypeConverters)appComponent.cbQuery.get();
         fragment.resultHandler = appComponent.infoProvider.get();
         // Each injection builds a new OtpEmailViewModel over a new repository, instead of taking
         // one from a provider.
         fragment.otpEmailViewModel = new OtpEmailViewModel(new OtpEmailRepository(component.applicationComponent.createApi()));
         fragment.profileVM = component.viewModelComponent.profileViewModel();
         fragment.utils = (Utils)appComponent.edRepo.get();
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentManager();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      // Rejects a second attach to a different activity, because the existing wrapper would still
      // point at the first one.
      Preconditions.checkState(context == null || ComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentManager();
      this.inject();
   }
}
