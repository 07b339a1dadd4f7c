/*
 * Declares the Dagger component tree that Hilt uses for this app. The root SingletonC builds
 * ActivityRetainedC and ServiceC. ActivityRetainedC builds ActivityC and ViewModelC, ActivityC
 * builds FragmentC and ViewC, and FragmentC builds ViewWithFragmentC. Each nested builder module
 * registers one child with its parent and binds the child's Builder to the matching Hilt builder
 * interface. The Hilt managers then fetch that builder through the entry-point interface the
 * parent implements. The injector interfaces each component extends decide which Android classes
 * can be injected, and at which scope.
 */
package com.valmelor.amadz;

import com.valmelor.amadz.core.CallActionReceiver_GeneratedInjector;
import com.valmelor.amadz.core.CallForegroundService_GeneratedInjector;
import com.valmelor.amadz.core.CallService_GeneratedInjector;
import com.valmelor.amadz.di.DispatcherModule;
import com.valmelor.amadz.di.RepoModule;
import com.valmelor.amadz.ui.callLogHistory.CallLogHistoryViewModel_HiltModules;
import com.valmelor.amadz.ui.home.HomeViewModel_HiltModules;
import com.valmelor.amadz.ui.home.calllogs.CallLogsViewModel_HiltModules;
import com.valmelor.amadz.ui.home.contacts.ContactsViewModel_HiltModules;
import com.valmelor.amadz.ui.home.favourite.FavouritesViewModel_HiltModules;
import com.valmelor.amadz.ui.home.searchbar.SearchViewModel_HiltModules;
import com.valmelor.amadz.ui.onboarding.OnboardingActivity_GeneratedInjector;
import com.valmelor.amadz.ui.ongoingCall.CallActivity_GeneratedInjector;
import com.valmelor.amadz.ui.ongoingCall.CallViewModel_HiltModules;
import com.valmelor.amadz.ui.settings.BlockedNumbersViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Only a holder for the nested component types; the private constructor keeps it from being
 * instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Has no modules of its own, so it sees only bindings inherited from FragmentC and the
   * components above it.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC a child of this component.
   * The builder entry point lets ViewComponentManager obtain that builder for views attached to a
   * fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public static abstract class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Becomes a child of ActivityC through ViewCBuilderModule in ActivityC's module list, so views
   * without a fragment resolve bindings at activity scope.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule here supplies the instance of one view model, and
   * ViewModelFactoriesEntryPoint exposes them to HiltViewModelFactory. A view model is fully wired
   * only when its BindsModule appears here and its KeyModule appears in ActivityRetainedC; the two
   * lists name the same eight view models.
   */
  @Subcomponent(
      modules = {
          BlockedNumbersViewModel_HiltModules.BindsModule.class,
          CallLogHistoryViewModel_HiltModules.BindsModule.class,
          CallLogsViewModel_HiltModules.BindsModule.class,
          CallViewModel_HiltModules.BindsModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          FavouritesViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Can inject MainActivity, OnboardingActivity and CallActivity, because it extends their
   * injector interfaces. FragmentCBuilderModule and ViewCBuilderModule make fragment and view
   * components its children. The builder entry points let FragmentComponentManager and
   * ViewComponentManager reach those builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public static abstract class ActivityC implements MainActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, CallActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Is the parent of both ActivityC and ViewModelC, so view models and activities share bindings
   * scoped to the retained lifetime. These include the SavedStateHandle and retained-lifecycle
   * modules. The KeyModules list which view-model classes Hilt may create.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BlockedNumbersViewModel_HiltModules.KeyModule.class,
          CallLogHistoryViewModel_HiltModules.KeyModule.class,
          CallLogsViewModel_HiltModules.KeyModule.class,
          CallViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          FavouritesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Has no modules, so CallForegroundService and CallService receive only bindings from SingletonC
   * plus what ServiceComponent itself provides.
   */
  @Subcomponent
  public static abstract class ServiceC implements CallForegroundService_GeneratedInjector, CallService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root of the graph. It carries both the jakarta and the javax Singleton annotations, so
   * bindings scoped with either annotation are accepted here. DispatcherModule and RepoModule
   * contribute app-wide bindings. CallActionReceiver is injected from this component because no
   * narrower receiver component exists in the tree.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          DispatcherModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepoModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public static abstract class SingletonC implements App_GeneratedInjector, CallActionReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Listing the subcomponent in the module makes Dagger generate its Builder for the parent that
   * installs this module.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds the Hilt builder interface to the subcomponent's own Builder, so code asking for
     * ViewWithFragmentComponentBuilder gets this component's builder without a hand-written
     * implementation.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, which is what makes activity components children of the
   * retained component.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, so each retained component is built from the root.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC hangs directly off the root and does not go through any
   * activity scope.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
