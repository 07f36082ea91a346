/*
 * Lists the entry points of the app's dependency graph for screens, services, receivers and
 * widgets. Every create method takes exactly one object, whether a module, arguments, injector,
 * builder or wrapper, and returns the component or object built from it. A caller first constructs
 * that argument and then calls the matching method. The void injectDependencies overloads instead
 * act on an existing task, request or app holder and return nothing. appAnalytics hands out the
 * analytics object with no argument at all.
 */
package app.di2;

import com.jalmetix.zachranka.core.helpers.firebase.FirebaseMessagingServiceInjector;
import com.jalmetix.zachranka.core.receivers.NotificationLocalReceiverSubcomponent;
import com.jalmetix.zachranka.core.receivers.SmsReceiverSubcomponent;
import com.jalmetix.zachranka.core.services.AppWidgetLocationServiceSubcomponent;
import com.jalmetix.zachranka.core.services.LocationServiceSubcomponent;
import com.jalmetix.zachranka.core.services.NgSosEmsHubServiceSubcomponent;
import com.jalmetix.zachranka.core.ui.alarm.AlarmActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.alarm.activation.AlarmActivationComponent;
import com.jalmetix.zachranka.core.ui.alarm.deaf.AlarmDeafComponent;
import com.jalmetix.zachranka.core.ui.appregionpicker.AppRegionPickerSubcomponent;
import com.jalmetix.zachranka.core.ui.chat.ChatSubcomponent;
import com.jalmetix.zachranka.core.ui.contactperson.ContactPersonComponent;
import com.jalmetix.zachranka.core.ui.importantinfo.ImportantInfoActivityComponent;
import com.jalmetix.zachranka.core.ui.launcher.LauncherActivityComponent;
import com.jalmetix.zachranka.core.ui.maintenance.MaintenanceActivityModule;
import com.jalmetix.zachranka.core.ui.medicalinfo.MedicalInfoActivityModule;
import com.jalmetix.zachranka.core.ui.nextofkincontactpicker.NextOfKinContactPickerComponent;
import com.jalmetix.zachranka.core.ui.nextofkincontacts.NextOfKinContactsComponent;
import com.jalmetix.zachranka.core.ui.notificationareas.NotificationAreasComponent;
import com.jalmetix.zachranka.core.ui.notificationdetail.NotificationDetailComponent;
import com.jalmetix.zachranka.core.ui.notifications.NotificationsComponent;
import com.jalmetix.zachranka.core.ui.personalinfo.PersonalInfoActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.poicategory.PoiCategoryActivityComponent;
import com.jalmetix.zachranka.core.ui.poicategory.filter.PoiCategoryFilterSubcomponent;
import com.jalmetix.zachranka.core.ui.poidetail.PoiDetailSubcomponent;
import com.jalmetix.zachranka.core.ui.poimap.PoiMapActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.position.BasePositionActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.shareapp.ShareAppActivitySubcomponent;
import com.jalmetix.zachranka.core.ui.splash.SplashActivityModule;
import com.jalmetix.zachranka.core.ui.tabbar.TabBarActivityComponent;
import com.jalmetix.zachranka.core.ui.temporaryinfo.TemporaryInfoComponent;
import com.jalmetix.zachranka.core.ui.tour.TourPresenterContract;
import com.jalmetix.zachranka.core.ui.verification.VerificationComponent;
import com.jalmetix.zachranka.core.ui.verification.VerificationActivityComponent;
// MISSING-SCREEN import com.jalmetix.zachranka.core.ui.warningalerts.WarningAlertsComponent;
import com.jalmetix.zachranka.core.ui.warningalerts.areas.WarningAlertsAreasActivityComponent;
import com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetActivityComponent;
import com.jalmetix.zachranka.core.ui.widget.ZachrankaAppWidgetProviderComponent;

import app.AppComponentHolder;
import app.listing.AreaListTask;
import app.listing.InfoListTask;
import app.listing.NotificationListTask;
import app.intra.poi.PoiListRequest;

public interface ComponentFactory {
    /**
     * Takes the alarm screen's nested module and returns AlarmActivitySubcomponent;
     * createAlarmActivation and createDeafAlarm follow the same shape, each with the module type
     * nested in the component it returns.
     */
    AlarmActivitySubcomponent createAlarm(AlarmActivitySubcomponent.AlarmActivityModule module);
    AlarmActivationComponent createAlarmActivation(AlarmActivationComponent.AlarmActivationModule module);
    AlarmDeafComponent createDeafAlarm(AlarmDeafComponent.AlarmDeafModule module);
    /**
     * Returns NotificationLocalReceiverSubcomponent, built from that component's nested injector,
     * even though the method is named createAlarmReceiver.
     */
    NotificationLocalReceiverSubcomponent createAlarmReceiver(NotificationLocalReceiverSubcomponent.NotificationLocalReceiverInjector injector);
    NotificationAreasComponent createNotificationAreas(NotificationAreasComponent.ActivityModule module);
    AppRegionPickerSubcomponent createAppRegionPicker(AppRegionPickerSubcomponent.AppRegionPickerModule module);
    ChatSubcomponent createChat(ChatSubcomponent.ChatModule module);
    /**
     * Takes an arguments object rather than a module; ContactPersonArguments is nested in the
     * component it creates.
     */
    ContactPersonComponent createContactPerson(ContactPersonComponent.ContactPersonArguments arguments);
    NextOfKinContactPickerComponent createNextOfKinContactPicker(NextOfKinContactPickerComponent.NextOfKinContactPickerModule module);
    /**
     * The module type is nested in VerificationComponent while the return type is
     * VerificationActivityComponent, so both imports above are needed for this one method.
     */
    VerificationActivityComponent createVerification(VerificationComponent.VerificationModule module);
    /**
     * Returns AppWidgetLocationServiceSubcomponent under the name createAlarmService, built from
     * its nested injector.
     */
    AppWidgetLocationServiceSubcomponent createAlarmService(AppWidgetLocationServiceSubcomponent.AppWidgetLocationServiceInjector injector);
    /**
     * Returns the injector type itself, built from its own nested ServiceInjectorBuilder.
     */
    FirebaseMessagingServiceInjector createFirebaseHelper(FirebaseMessagingServiceInjector.ServiceInjectorBuilder builder);
    /**
     * Returns NgSosEmsHubServiceSubcomponent under the name createSyncService.
     */
    NgSosEmsHubServiceSubcomponent createSyncService(NgSosEmsHubServiceSubcomponent.NgSosEmsHubServiceInjector injector);
    /**
     * The parameter is named builder, but its type is the nested
     * BasePositionActivitySubcomponentFactory.
     */
    BasePositionActivitySubcomponent createPosition(BasePositionActivitySubcomponent.BasePositionActivitySubcomponentFactory builder);

    /**
     * Built from the module nested in WarningAlertsAreasActivityComponent.
     */
    WarningAlertsAreasActivityComponent createWarningAreas(WarningAlertsAreasActivityComponent.WarningAlertsAreasActivityModule module);
    // MISSING-SCREEN WarningAlertsComponent createWarningAlerts(WarningAlertsComponent.WarningAlertsModule module);

    ImportantInfoActivityComponent createImportantInfo(ImportantInfoActivityComponent.ImportantInfoActivityModule module);
    TemporaryInfoComponent createTemporaryInfo(TemporaryInfoComponent.TemporaryInfoModule module);
    /**
     * These three list-task overloads share one name, and Java picks the one matching the
     * argument's static type, so each task must pass itself typed as its own class; a bare null
     * argument would be ambiguous.
     */
    void injectDependencies(AreaListTask areaListTask);
    void injectDependencies(InfoListTask infoListTask);
    void injectDependencies(NotificationListTask task);
    NotificationDetailComponent createNotificationDetail(NotificationDetailComponent.NotificationDetailModule module);
    NotificationsComponent createNotifications(NotificationsComponent.NotificationsModule module);
    ShareAppActivitySubcomponent createShareApp(ShareAppActivitySubcomponent.ShareAppActivityModule module);
    /**
     * Returns MaintenanceActivityModule itself, built from its nested ActivityWrapper;
     * createMedicalInfo below has the same shape.
     */
    MaintenanceActivityModule createMaintenance(MaintenanceActivityModule.ActivityWrapper wrapper);
    LauncherActivityComponent createLauncher(LauncherActivityComponent.LauncherActivityModule module);
    TabBarActivityComponent createTabBar(TabBarActivityComponent.TabBarActivityModule module);
    /**
     * The parameter is named module, but its type is PoiMapArguments.
     */
    PoiMapActivitySubcomponent createPoiMap(PoiMapActivitySubcomponent.PoiMapArguments module);
    PoiCategoryFilterSubcomponent createPoiCategoryFilter(PoiCategoryFilterSubcomponent.PoiCategoryFilterModule module);
    PoiDetailSubcomponent createPoiDetail(PoiDetailSubcomponent.PoiDetailModule module);
    MedicalInfoActivityModule createMedicalInfo(MedicalInfoActivityModule.ActivityWrapper wrapper);
    PersonalInfoActivitySubcomponent createPersonalInfo(PersonalInfoActivitySubcomponent.PersonalInfoActivityModule module);
    NextOfKinContactsComponent createNextOfKinContacts(NextOfKinContactsComponent.NextOfKinContactsModule module);
    PoiCategoryActivityComponent createPoiCategory(PoiCategoryActivityComponent.PoiCategoryActivityModule module);
    /**
     * Takes SplashActivityArgs and returns SplashActivityModule rather than a component.
     */
    SplashActivityModule createSplash(SplashActivityModule.SplashActivityArgs args);
    /**
     * Returns SmsReceiverSubcomponent under the name createBroadcastReceiver.
     */
    SmsReceiverSubcomponent createBroadcastReceiver(SmsReceiverSubcomponent.SmsReceiverInjector injector);
    LocationServiceSubcomponent createLocationService(LocationServiceSubcomponent.LocationServiceInjector injector);
    /**
     * Both widget methods name their parameter args; this one builds the activity component, and
     * the next builds the provider component under the name createWidgetUpdater.
     */
    ZachrankaAppWidgetActivityComponent createWidget(ZachrankaAppWidgetActivityComponent.ZachrankaAppWidgetActivityModule args);
    ZachrankaAppWidgetProviderComponent createWidgetUpdater(ZachrankaAppWidgetProviderComponent.ZachrankaAppWidgetProviderModule args);
    /**
     * Returns TourPresenterContract, built from its nested TourPresenterArgs.
     */
    TourPresenterContract createTour(TourPresenterContract.TourPresenterArgs arguments);
    /**
     * Unlike the create methods, this acts on the holder it is given and returns nothing.
     */
    void injectDependencies(AppComponentHolder app);
    /**
     * Fifth injectDependencies overload; adding one for a type related by inheritance to an
     * existing parameter would change which overload some calls resolve to.
     */
    void injectDependencies(PoiListRequest request);
    // Screens whose components ask the graph under these names
    com.jalmetix.zachranka.core.ui.settings.SettingsActivitySubcomponent createSettings(com.jalmetix.zachranka.core.ui.settings.SettingsActivitySubcomponent.SettingsActivityModule module);
    /**
     * Fully qualified types keep these three methods independent of the import list; the parameter
     * named module here is the nested ReportProblemSubcomponentFactory.
     */
    com.jalmetix.zachranka.core.ui.reportproblem.ReportProblemSubcomponent createReportProblem(com.jalmetix.zachranka.core.ui.reportproblem.ReportProblemSubcomponent.ReportProblemSubcomponentFactory module);
    /**
     * Takes the mountain-rescue module nested in the component it returns.
     */
    com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueComponent createAlarmMountainRescue(com.jalmetix.zachranka.core.ui.alarm.mountainrescue.AlarmMountainRescueComponent.AlarmMountainRescueModule module);
    /**
     * The app's one analytics instance, for the first-aid page, which fills its own fields.
     */
    com.jalmetix.zachranka.core.helpers.analytics.AppAnalytics appAnalytics();
}
