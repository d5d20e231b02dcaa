/*
 * Wires a parent object graph, taken from an AppComponent, into per-screen child graphs that fill
 * the injected members of activities and fragments. The builder must be given an AppComponent
 * before build(). Construction then creates two providers that forward Preferences and DataManager
 * requests to that AppComponent. activityComponent and fragmentComponent each build a new child
 * graph around the module they receive, chaining the module's Activity provider and the two shared
 * providers into factories for adapters and presenters. Each inject method hands its target to a
 * members injector that was made once in the child's initialize.
 */
package com.miredor.smpwb.injection.component;

import android.app.Activity;

import com.miredor.smpwb.data.DataManager;
import com.miredor.smpwb.data.local.Preferences;
import com.miredor.smpwb.injection.module.ActivityModule;
import com.miredor.smpwb.injection.module.ActivityModule_ProvideActivityFactory;
import com.miredor.smpwb.injection.module.FragmentModule;
import com.miredor.smpwb.injection.module.FragmentModule_ProvideActivity$app_releaseFactory;
import com.miredor.smpwb.ui.activityAbsensi.AbsensiActivity;
import com.miredor.smpwb.ui.activityAbsensi.AbsensiActivity_MembersInjector;
import com.miredor.smpwb.ui.activityAbsensi.AbsensiPresenter;
import com.miredor.smpwb.ui.activityAbsensi.AbsensiPresenter_Factory;
import com.miredor.smpwb.ui.activityAbsensi.adapter.AbsensiAdapter;
import com.miredor.smpwb.ui.activityAbsensi.adapter.AbsensiAdapter_Factory;
import com.miredor.smpwb.ui.activityFriendTeach.FriendActivity;
import com.miredor.smpwb.ui.activityFriendTeach.FriendActivity_MembersInjector;
import com.miredor.smpwb.ui.activityFriendTeach.FriendPresenter;
import com.miredor.smpwb.ui.activityFriendTeach.FriendPresenter_Factory;
import com.miredor.smpwb.ui.activityFriendTeach.adapter.FriendAdapter;
import com.miredor.smpwb.ui.activityFriendTeach.adapter.FriendAdapter_Factory;
import com.miredor.smpwb.ui.activityFriendTeach.adapter.GuruAdapter;
import com.miredor.smpwb.ui.activityFriendTeach.adapter.GuruAdapter_Factory;
import com.miredor.smpwb.ui.activityInformasi.DetailArticleActivity;
import com.miredor.smpwb.ui.activityInformasi.InformationPresenter;
import com.miredor.smpwb.ui.activityInformasi.InformationPresenter_Factory;
import com.miredor.smpwb.ui.activityInformasi.ListInformationActivity;
import com.miredor.smpwb.ui.activityInformasi.ListInformationActivity_MembersInjector;
import com.miredor.smpwb.ui.activityInformasi.adapter.InformationAdapter;
import com.miredor.smpwb.ui.activityInformasi.adapter.InformationAdapter_Factory;
import com.miredor.smpwb.ui.activityJadwal.JadwalActivity;
import com.miredor.smpwb.ui.activityJadwal.JadwalActivity_MembersInjector;
import com.miredor.smpwb.ui.activityJadwal.JadwalAdapter;
import com.miredor.smpwb.ui.activityJadwal.JadwalAdapter_Factory;
import com.miredor.smpwb.ui.activityJadwal.JadwalPresenter;
import com.miredor.smpwb.ui.activityJadwal.JadwalPresenter_Factory;
import com.miredor.smpwb.ui.activityKbm.KbmActivity;
import com.miredor.smpwb.ui.activityKbm.KbmActivity_MembersInjector;
import com.miredor.smpwb.ui.activityKbm.KbmPresenter;
import com.miredor.smpwb.ui.activityKbm.KbmPresenter_Factory;
import com.miredor.smpwb.ui.activityKbm.adapter.KbmAdapter;
import com.miredor.smpwb.ui.activityKbm.adapter.KbmAdapter_Factory;
import com.miredor.smpwb.ui.activityPerizinan.HistoryPerizinanActivity;
import com.miredor.smpwb.ui.activityPerizinan.HistoryPerizinanActivity_MembersInjector;
import com.miredor.smpwb.ui.activityPerizinan.PerizinanActivity;
import com.miredor.smpwb.ui.activityPerizinan.PerizinanActivity_MembersInjector;
import com.miredor.smpwb.ui.activityPerizinan.PerizinanPresenter;
import com.miredor.smpwb.ui.activityPerizinan.PerizinanPresenter_Factory;
import com.miredor.smpwb.ui.activityPerizinan.adapter.PerizinanAdapter;
import com.miredor.smpwb.ui.activityPerizinan.adapter.PerizinanAdapter_Factory;
import com.miredor.smpwb.ui.activityQrCode.ImageQrCodeActivity;
import com.miredor.smpwb.ui.activityQrCode.ImageQrCodeActivity_MembersInjector;
import com.miredor.smpwb.ui.activityQrCode.QrCodeActivity;
import com.miredor.smpwb.ui.activityQrCode.QrCodeActivity_MembersInjector;
import com.miredor.smpwb.ui.activityQrCode.QrCodePresenter;
import com.miredor.smpwb.ui.activityQrCode.QrCodePresenter_Factory;
import com.miredor.smpwb.ui.authentication.LoginActivity;
import com.miredor.smpwb.ui.authentication.LoginActivity_MembersInjector;
import com.miredor.smpwb.ui.authentication.LoginPresenter;
import com.miredor.smpwb.ui.authentication.LoginPresenter_Factory;
import com.miredor.smpwb.ui.fragmentHome.HomeFragment;
import com.miredor.smpwb.ui.fragmentHome.HomeFragment_MembersInjector;
import com.miredor.smpwb.ui.fragmentHome.HomePresenter;
import com.miredor.smpwb.ui.fragmentHome.HomePresenter_Factory;
import com.miredor.smpwb.ui.fragmentHome.adapter.MainAdapter;
import com.miredor.smpwb.ui.fragmentHome.adapter.MainAdapter_Factory;
import com.miredor.smpwb.ui.fragmentHome.adapter.MoreAdapter;
import com.miredor.smpwb.ui.fragmentHome.adapter.MoreAdapter_Factory;
import com.miredor.smpwb.ui.fragmentHome.adapter.StatusAdapter;
import com.miredor.smpwb.ui.fragmentHome.adapter.StatusAdapter_Factory;
import com.miredor.smpwb.ui.fragmentKuisioner.KuisionerFragment;
import com.miredor.smpwb.ui.fragmentKuisioner.KuisionerFragment_MembersInjector;
import com.miredor.smpwb.ui.fragmentKuisioner.adapter.AnswerAdapter;
import com.miredor.smpwb.ui.fragmentKuisioner.adapter.AnswerAdapter_Factory;
import com.miredor.smpwb.ui.fragmentKuisioner.adapter.KuisionerAdapter;
import com.miredor.smpwb.ui.fragmentKuisioner.adapter.KuisionerAdapter_Factory;
import com.miredor.smpwb.ui.fragmentProfile.ProfileFragment;
import com.miredor.smpwb.ui.fragmentProfile.ProfileFragment_MembersInjector;
import com.miredor.smpwb.ui.fragmentProfile.ProfilePresenter;
import com.miredor.smpwb.ui.fragmentProfile.ProfilePresenter_Factory;
import com.miredor.smpwb.ui.landingPage.SplashScreenActivity;
import com.miredor.smpwb.ui.landingPage.SplashScreenActivity_MembersInjector;
import com.miredor.smpwb.ui.main.MainActivity;
import com.miredor.smpwb.ui.main.MainActivity_MembersInjector;
import com.miredor.smpwb.ui.main.MainPresenter;
import com.miredor.smpwb.ui.main.MainPresenter_Factory;
import com.miredor.smpwb.ui.main.adapter.ChildAdapter;
import com.miredor.smpwb.ui.main.adapter.ChildAdapter_Factory;
import com.miredor.smpwb.ui.main.adapter.RoleAdapter;
import com.miredor.smpwb.ui.main.adapter.RoleAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances exist only through Builder.build, since the constructor is private, so both provider
 * fields are always set before any child component can read them.
 */
public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * Shared by both child component types. Each get() asks the AppComponent again, and nothing is
   * cached at this level.
   */
  private Provider<Preferences> preferencesProvider;

  /**
   * Passed to every presenter factory in both child graphs and to no adapter factory.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Runs initialize at once, so the two providers exist before activityComponent or
   * fragmentComponent can be called on the new instance.
   */
  private DaggerConfigPersistentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous Factory copies builder.appComponent into its own field when it is created.
   * Later calls to the builder's setter therefore do not change which AppComponent this component
   * forwards to.
   */
  private void initialize(final Builder builder) {

    this.preferencesProvider = new Factory<Preferences>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Preferences get() {
        // Checked on every call: if the AppComponent returns null, Preconditions.checkNotNull
        // throws a NullPointerException with this message, so null never reaches a presenter or
        // adapter.
        return Preconditions.checkNotNull(
            appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.dataManagerProvider = new Factory<DataManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DataManager get() {
        // Same null check as for Preferences, repeated on each DataManager request.
        return Preconditions.checkNotNull(
            appComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
  }

  /**
   * Each call builds a separate child graph with its own providers and injectors, even when the
   * same module is passed twice. A null module fails with a NullPointerException in the
   * ActivityComponentImpl constructor.
   */
  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Like activityComponent, this gives a new FragmentComponentImpl per call, and a null module
   * fails in its constructor.
   */
  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Collects the single required dependency. build() may be called more than once, and each call
   * yields a separate component over the same AppComponent.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the AppComponent type when the setter was never
     * called, so a missing parent surfaces here rather than later, at injection.
     */
    public ConfigPersistentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfigPersistentComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException. A second call replaces the stored
     * reference, and the same builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Non-static, so its factories read the enclosing component's preferencesProvider and
   * dataManagerProvider directly. All injectors are built once in initialize and reused for every
   * inject call on this instance.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Built from the ActivityModule and passed to every adapter factory in this graph, but to no
     * presenter factory.
     */
    private Provider<Activity> provideActivityProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private Provider<ChildAdapter> childAdapterProvider;

    private Provider<RoleAdapter> roleAdapterProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<FriendActivity> friendActivityMembersInjector;

    private Provider<FriendPresenter> friendPresenterProvider;

    private Provider<GuruAdapter> guruAdapterProvider;

    private Provider<FriendAdapter> friendAdapterProvider;

    private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;

    private MembersInjector<ImageQrCodeActivity> imageQrCodeActivityMembersInjector;

    private Provider<AbsensiPresenter> absensiPresenterProvider;

    private Provider<AbsensiAdapter> absensiAdapterProvider;

    private MembersInjector<AbsensiActivity> absensiActivityMembersInjector;

    /**
     * One provider serves both the PerizinanActivity and the HistoryPerizinanActivity injectors.
     */
    private Provider<PerizinanPresenter> perizinanPresenterProvider;

    private MembersInjector<PerizinanActivity> perizinanActivityMembersInjector;

    private MembersInjector<DetailArticleActivity> detailArticleActivityMembersInjector;

    private Provider<InformationAdapter> informationAdapterProvider;

    private Provider<InformationPresenter> informationPresenterProvider;

    private MembersInjector<ListInformationActivity> listInformationActivityMembersInjector;

    private Provider<JadwalAdapter> jadwalAdapterProvider;

    private Provider<JadwalPresenter> jadwalPresenterProvider;

    private MembersInjector<JadwalActivity> jadwalActivityMembersInjector;

    private Provider<KbmPresenter> kbmPresenterProvider;

    private Provider<KbmAdapter> kbmAdapterProvider;

    private MembersInjector<KbmActivity> kbmActivityMembersInjector;

    private Provider<PerizinanAdapter> perizinanAdapterProvider;

    private MembersInjector<HistoryPerizinanActivity> historyPerizinanActivityMembersInjector;

    private Provider<QrCodePresenter> qrCodePresenterProvider;

    private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

    /**
     * A null module stops here with a NullPointerException, before any provider is built.
     */
    private ActivityComponentImpl(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      initialize(activityModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModule) {

      // Assigned first because most adapter factories below take it. The assignments run in
      // dependency order: each create call receives a field's value at that moment, so a provider
      // assigned later would be passed as null.
      this.provideActivityProvider = ActivityModule_ProvideActivityFactory.create(activityModule);

      // ChildAdapter and RoleAdapter both receive the Activity and Preferences. The noOp injector
      // means no member injection is applied to the adapter after it is built.
      this.childAdapterProvider =
          ChildAdapter_Factory.create(
              MembersInjectors.<ChildAdapter>noOp(),
              provideActivityProvider,
              preferencesProvider);

      this.roleAdapterProvider =
          RoleAdapter_Factory.create(
              MembersInjectors.<RoleAdapter>noOp(),
              provideActivityProvider,
              preferencesProvider);

      // Presenters in this graph take DataManager and Preferences. QrCodePresenter, further down,
      // is the one that takes DataManager alone.
      this.mainPresenterProvider =
          MainPresenter_Factory.create(
              MembersInjectors.<MainPresenter>noOp(), dataManagerProvider, preferencesProvider);

      // Consumes the two adapter providers and the presenter provider assigned just above, plus
      // Preferences, so it must stay after all three.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              childAdapterProvider,
              roleAdapterProvider,
              preferencesProvider,
              mainPresenterProvider);

      this.loginPresenterProvider =
          LoginPresenter_Factory.create(
              MembersInjectors.<LoginPresenter>noOp(), dataManagerProvider, preferencesProvider);

      // The login screen gets Preferences and its presenter only, with no adapter.
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(preferencesProvider, loginPresenterProvider);

      this.friendPresenterProvider =
          FriendPresenter_Factory.create(
              MembersInjectors.<FriendPresenter>noOp(), dataManagerProvider, preferencesProvider);

      // GuruAdapter and FriendAdapter need only the Activity, not Preferences.
      this.guruAdapterProvider =
          GuruAdapter_Factory.create(
              MembersInjectors.<GuruAdapter>noOp(), provideActivityProvider);

      this.friendAdapterProvider =
          FriendAdapter_Factory.create(
              MembersInjectors.<FriendAdapter>noOp(), provideActivityProvider);

      // FriendActivity receives two adapters of different types, both built from the same Activity
      // provider.
      this.friendActivityMembersInjector =
          FriendActivity_MembersInjector.create(
              friendPresenterProvider,
              guruAdapterProvider,
              friendAdapterProvider,
              preferencesProvider);

      // SplashScreenActivity and ImageQrCodeActivity receive Preferences only, so their injectors
      // need no other provider from this graph.
      this.splashScreenActivityMembersInjector =
          SplashScreenActivity_MembersInjector.create(preferencesProvider);

      this.imageQrCodeActivityMembersInjector =
          ImageQrCodeActivity_MembersInjector.create(preferencesProvider);

      this.absensiPresenterProvider =
          AbsensiPresenter_Factory.create(
              MembersInjectors.<AbsensiPresenter>noOp(), dataManagerProvider, preferencesProvider);

      this.absensiAdapterProvider =
          AbsensiAdapter_Factory.create(
              MembersInjectors.<AbsensiAdapter>noOp(), provideActivityProvider);

      // Takes presenter, adapter and Preferences in that order, and both providers above must
      // already be assigned.
      this.absensiActivityMembersInjector =
          AbsensiActivity_MembersInjector.create(
              absensiPresenterProvider, absensiAdapterProvider, preferencesProvider);

      // Created before both screens that use it: PerizinanActivity just below, and
      // HistoryPerizinanActivity further down, which reuses this same provider rather than
      // building a second one.
      this.perizinanPresenterProvider =
          PerizinanPresenter_Factory.create(
              MembersInjectors.<PerizinanPresenter>noOp(),
              dataManagerProvider,
              preferencesProvider);

      this.perizinanActivityMembersInjector =
          PerizinanActivity_MembersInjector.create(perizinanPresenterProvider, preferencesProvider);

      // DetailArticleActivity has nothing to inject, so its injector is the no-op one, and
      // inject(DetailArticleActivity) leaves the activity as it is.
      this.detailArticleActivityMembersInjector =
          MembersInjectors.<DetailArticleActivity>noOp();

      this.informationAdapterProvider =
          InformationAdapter_Factory.create(
              MembersInjectors.<InformationAdapter>noOp(), provideActivityProvider);

      this.informationPresenterProvider =
          InformationPresenter_Factory.create(
              MembersInjectors.<InformationPresenter>noOp(),
              dataManagerProvider,
              preferencesProvider);

      // The argument order here is adapter, presenter, Preferences, unlike Absensi and Kbm, where
      // the presenter comes first. Each call follows its own injector's create signature.
      this.listInformationActivityMembersInjector =
          ListInformationActivity_MembersInjector.create(
              informationAdapterProvider, informationPresenterProvider, preferencesProvider);

      this.jadwalAdapterProvider =
          JadwalAdapter_Factory.create(
              MembersInjectors.<JadwalAdapter>noOp(), provideActivityProvider);

      this.jadwalPresenterProvider =
          JadwalPresenter_Factory.create(
              MembersInjectors.<JadwalPresenter>noOp(), dataManagerProvider, preferencesProvider);

      this.jadwalActivityMembersInjector =
          JadwalActivity_MembersInjector.create(
              jadwalAdapterProvider, jadwalPresenterProvider, preferencesProvider);

      this.kbmPresenterProvider =
          KbmPresenter_Factory.create(
              MembersInjectors.<KbmPresenter>noOp(), dataManagerProvider, preferencesProvider);

      this.kbmAdapterProvider =
          KbmAdapter_Factory.create(
              MembersInjectors.<KbmAdapter>noOp(), provideActivityProvider);

      this.kbmActivityMembersInjector =
          KbmActivity_MembersInjector.create(
              kbmPresenterProvider, kbmAdapterProvider, preferencesProvider);

      // PerizinanAdapter is used only by the history screen's injector, not by PerizinanActivity.
      this.perizinanAdapterProvider =
          PerizinanAdapter_Factory.create(
              MembersInjectors.<PerizinanAdapter>noOp(), provideActivityProvider);

      // Relies on perizinanPresenterProvider having been assigned earlier in this method. Moving
      // this above that assignment would hand the injector a null provider.
      this.historyPerizinanActivityMembersInjector =
          HistoryPerizinanActivity_MembersInjector.create(
              perizinanAdapterProvider, perizinanPresenterProvider, preferencesProvider);

      // QrCodePresenter is built from DataManager alone, without Preferences.
      this.qrCodePresenterProvider =
          QrCodePresenter_Factory.create(
              MembersInjectors.<QrCodePresenter>noOp(), dataManagerProvider);

      // QrCodeActivity still gets Preferences directly, even though its presenter does not.
      this.qrCodeActivityMembersInjector =
          QrCodeActivity_MembersInjector.create(qrCodePresenterProvider, preferencesProvider);
    }

    /**
     * Each inject method only forwards to the matching injector made in initialize, which sets the
     * target's injected members from the providers held by that injector.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      mainActivityMembersInjector.injectMembers(mainActivity);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      loginActivityMembersInjector.injectMembers(loginActivity);
    }

    @Override
    public void inject(FriendActivity activity) {
      friendActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      splashScreenActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ImageQrCodeActivity activity) {
      imageQrCodeActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(AbsensiActivity absensiActivity) {
      absensiActivityMembersInjector.injectMembers(absensiActivity);
    }

    @Override
    public void inject(PerizinanActivity perizinanActivity) {
      perizinanActivityMembersInjector.injectMembers(perizinanActivity);
    }

    /**
     * Goes through the no-op injector, so this call changes nothing on the activity.
     */
    @Override
    public void inject(DetailArticleActivity detailArticleActivity) {
      detailArticleActivityMembersInjector.injectMembers(detailArticleActivity);
    }

    @Override
    public void inject(ListInformationActivity activity) {
      listInformationActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(JadwalActivity activity) {
      jadwalActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(KbmActivity activity) {
      kbmActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(HistoryPerizinanActivity activity) {
      historyPerizinanActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(QrCodeActivity qrCodeActivity) {
      qrCodeActivityMembersInjector.injectMembers(qrCodeActivity);
    }
  }

  /**
   * Same structure as the activity graph, but built around a FragmentModule. Its adapters receive
   * the Activity that this module provides. Like the activity graph, it is non-static and reads
   * the outer component's two shared providers.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private Provider<Activity> provideActivity$app_releaseProvider;

    private Provider<MainAdapter> mainAdapterProvider;

    private Provider<MoreAdapter> moreAdapterProvider;

    private Provider<StatusAdapter> statusAdapterProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private Provider<ProfilePresenter> profilePresenterProvider;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private Provider<KuisionerAdapter> kuisionerAdapterProvider;

    private Provider<AnswerAdapter> answerAdapterProvider;

    private MembersInjector<KuisionerFragment> kuisionerFragmentMembersInjector;

    /**
     * A null module fails here with a NullPointerException, before initialize runs.
     */
    private FragmentComponentImpl(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      initialize(fragmentModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentModule fragmentModule) {

      // Assigned first because all five adapter factories below take it. As in the activity graph,
      // each provider must be assigned before it is passed on.
      this.provideActivity$app_releaseProvider =
          FragmentModule_ProvideActivity$app_releaseFactory.create(fragmentModule);

      this.mainAdapterProvider =
          MainAdapter_Factory.create(
              MembersInjectors.<MainAdapter>noOp(), provideActivity$app_releaseProvider);

      this.moreAdapterProvider =
          MoreAdapter_Factory.create(
              MembersInjectors.<MoreAdapter>noOp(), provideActivity$app_releaseProvider);

      this.statusAdapterProvider =
          StatusAdapter_Factory.create(
              MembersInjectors.<StatusAdapter>noOp(), provideActivity$app_releaseProvider);

      // HomePresenter and ProfilePresenter are the only presenters in this graph, and both take
      // DataManager and Preferences from the parent.
      this.homePresenterProvider =
          HomePresenter_Factory.create(
              MembersInjectors.<HomePresenter>noOp(), dataManagerProvider, preferencesProvider);

      // HomeFragment takes three adapters, Preferences and its presenter, so all four providers
      // created just above must already be set.
      this.homeFragmentMembersInjector =
          HomeFragment_MembersInjector.create(
              mainAdapterProvider,
              moreAdapterProvider,
              statusAdapterProvider,
              preferencesProvider,
              homePresenterProvider);

      this.profilePresenterProvider =
          ProfilePresenter_Factory.create(
              MembersInjectors.<ProfilePresenter>noOp(), dataManagerProvider, preferencesProvider);

      // ProfileFragment gets its presenter and Preferences, with no adapter.
      this.profileFragmentMembersInjector =
          ProfileFragment_MembersInjector.create(profilePresenterProvider, preferencesProvider);

      this.kuisionerAdapterProvider =
          KuisionerAdapter_Factory.create(
              MembersInjectors.<KuisionerAdapter>noOp(), provideActivity$app_releaseProvider);

      this.answerAdapterProvider =
          AnswerAdapter_Factory.create(
              MembersInjectors.<AnswerAdapter>noOp(), provideActivity$app_releaseProvider);

      // KuisionerFragment gets only its two adapters. No presenter and no Preferences are passed
      // to this injector.
      this.kuisionerFragmentMembersInjector =
          KuisionerFragment_MembersInjector.create(
              kuisionerAdapterProvider, answerAdapterProvider);
    }

    /**
     * Forwards to the injector made in initialize. The same injector object serves every
     * HomeFragment injected through this component instance.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
      homeFragmentMembersInjector.injectMembers(homeFragment);
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      profileFragmentMembersInjector.injectMembers(profileFragment);
    }

    /**
     * Only the two Kuisioner adapters are set on the fragment by this call.
     */
    @Override
    public void inject(KuisionerFragment kuisionerFragment) {
      kuisionerFragmentMembersInjector.injectMembers(kuisionerFragment);
    }
  }
}
