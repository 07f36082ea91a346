/*
 * Finds the Gson type adapter for a requested type by matching its raw class against a fixed list
 * of model classes, each of which supplies its own adapter through a static typeAdapter method.
 * Gson calls create whenever it needs an adapter for a type and this factory is registered. The
 * method runs one isAssignableFrom check after another and returns the adapter of the first class
 * that matches. It passes the same Gson instance along so the chosen adapter can look up adapters
 * for its own field types. Only IntraListResponse also receives the generic type arguments of the
 * request, and a type with no match gets null.
 */
package com.jalmetix.zachranka.core.data.typeadapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalmetix.zachranka.core.compatibility.user.v7.ContactPerson;
import com.jalmetix.zachranka.core.compatibility.user.v7.MedicalInfo;
import com.jalmetix.zachranka.core.compatibility.user.v7.OAuthResponse;
import com.jalmetix.zachranka.core.compatibility.user.v7.TemporaryInfo;
import com.jalmetix.zachranka.core.compatibility.user.v7.User;
import com.jalmetix.zachranka.core.data.model.request.intra.AuthInfo;
import com.jalmetix.zachranka.core.data.model.request.intra.EducationUser;
import com.jalmetix.zachranka.core.data.model.request.intra.IntraEmergencyMessage;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncident;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentAppInfo;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentCaller;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentCallerContact;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentCallerMedicalInfo;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentCallerPermanentResidence;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentCallerTemporaryInfo;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentClassification;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentDeviceInfo;
import com.jalmetix.zachranka.core.data.model.request.ngsos.NgSosIncidentPosition;
import com.jalmetix.zachranka.core.data.model.response.EmptyResponse;
import com.jalmetix.zachranka.core.data.model.response.intra.IntraEmergencyMessageResponse;
import com.jalmetix.zachranka.core.data.model.response.intra.IntraListResponse;
import com.jalmetix.zachranka.core.data.model.ui.tour.TourMaskInfo;

import metrics.BirthYear;
import metrics.Height;
import metrics.Weight;

import app.config.Configurative;
import app.config.RegionLanguages;
import app.config.ContactInfo;
import app.config.RegionFlags;

import java.lang.reflect.ParameterizedType;

import app.model.Device;
import app.model.PageInfo;
import app.model.LocationFix;
import app.model.TrackingSession;

import app.areas.AreaInfo;
import app.areas.IntraUser;

import app.dataset.UserConfig;
import app.dataset.UserConfigSnapshot;
import app.dataset.UserDetails;
import app.dataset.UserLocationState;

import app.poidetail.AddressItem;
import app.poidetail.ClickableItem;
import app.poidetail.ImagesItem;
import app.poidetail.OpeningHoursItem;
import app.poidetail.TextItem;

import selection.SelectableItem;
import app.model4.InfoDisplayItem;
import selection.SelectableItem;
import app.model4.SequenceItem;

import app.medicalinfo.MedicalInfoItem2;
import app.position.PositionInfo;
import deaf.DeafOptions;
import app.items.PermissionItem;

/**
 * Holds no fields, so each result depends only on the Gson instance and type token passed in. The
 * class is package-private and is reached from outside only through
 * GsonAdapterFactory.createDefault.
 */
final class AutoValueGson_GsonAdapterFactory extends GsonAdapterFactory {
  /**
   * The compiler cannot check the casts from each model's adapter to TypeAdapter<T>. They rely on
   * the branch condition that rawType is the checked class or a subtype of it. For a subtype, the
   * adapter of the checked class is returned as is.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getRawType drops generic arguments, so every check below compares erased classes. For
    // example, a TypeToken for IntraListResponse with an element type arrives here as
    // IntraListResponse.class.
    Class<? super T> rawType = type.getRawType();
    // Checks run top to bottom and the first match returns. A class that is assignable to two
    // listed types therefore gets the adapter of whichever check comes first. Moving a branch up
    // or down can change which adapter such a class receives.
    if (AreaInfo.class.isAssignableFrom(rawType)) {
      // The adapter is built from the Gson passed in. Gson keeps the adapter a factory returns for
      // a type token, so this normally runs once per type for each Gson instance rather than on
      // every conversion.
      return (TypeAdapter<T>) AreaInfo.typeAdapter(gson);
    }
    if (AuthInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AuthInfo.typeAdapter(gson);
    }
    if (BirthYear.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BirthYear.typeAdapter(gson);
    }
    if (Configurative.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Configurative.typeAdapter(gson);
    }
    if (ContactPerson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ContactPerson.typeAdapter(gson);
    }
    // Several model classes share a simple name across packages, such as ContactPerson,
    // MedicalInfo, TemporaryInfo and User. The branches for the non-imported ones use fully
    // qualified names so that each check tests its own class object and not the imported class of
    // the same name checked just above.
    if (com.jalmetix.zachranka.core.data.model.user.ContactPerson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.core.data.model.user.ContactPerson.typeAdapter(gson);
    }
    if (com.jalmetix.zachranka.hu.compatibility.user.v1.ContactPerson.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.hu.compatibility.user.v1.ContactPerson.typeAdapter(gson);
    }
    if (DeafOptions.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DeafOptions.typeAdapter(gson);
    }
    if (Device.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Device.typeAdapter(gson);
    }
    if (EducationUser.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EducationUser.typeAdapter(gson);
    }
    if (UserConfig.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserConfig.typeAdapter(gson);
    }
    if (EmptyResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) EmptyResponse.typeAdapter(gson);
    }
    if (Height.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Height.typeAdapter(gson);
    }
    if (TrackingSession.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TrackingSession.typeAdapter(gson);
    }
    if (InfoDisplayItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InfoDisplayItem.typeAdapter(gson);
    }
    if (IntraEmergencyMessage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IntraEmergencyMessage.typeAdapter(gson);
    }
    if (IntraEmergencyMessageResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IntraEmergencyMessageResponse.typeAdapter(gson);
    }
    if (IntraListResponse.class.isAssignableFrom(rawType)) {
      // The cast to ParameterizedType throws ClassCastException if IntraListResponse is requested
      // as a raw class, for example via fromJson(json, IntraListResponse.class). Callers must pass
      // a TypeToken that carries the element type. The type arguments are handed over so the
      // list's element adapter can be resolved.
      return (TypeAdapter<T>) IntraListResponse.typeAdapter(gson, ((ParameterizedType) type.getType()).getActualTypeArguments());
    }
    if (IntraUser.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) IntraUser.typeAdapter(gson);
    }
    if (RegionLanguages.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RegionLanguages.typeAdapter(gson);
    }
    if (SelectableItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SelectableItem.typeAdapter(gson);
    }
    if (LocationFix.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) LocationFix.typeAdapter(gson);
    }
    // The three MedicalInfo branches are three separate classes. A request for one of them is
    // stopped by an earlier MedicalInfo branch only if its class is a subtype of that earlier
    // class.
    if (MedicalInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MedicalInfo.typeAdapter(gson);
    }
    if (com.jalmetix.zachranka.core.data.model.user.MedicalInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.core.data.model.user.MedicalInfo.typeAdapter(gson);
    }
    if (com.jalmetix.zachranka.hu.compatibility.user.v1.MedicalInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.hu.compatibility.user.v1.MedicalInfo.typeAdapter(gson);
    }
    if (MedicalInfoItem2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MedicalInfoItem2.typeAdapter(gson);
    }
    if (ContactInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ContactInfo.typeAdapter(gson);
    }
    if (UserConfigSnapshot.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserConfigSnapshot.typeAdapter(gson);
    }
    // Each NgSosIncident part has its own branch. An adapter is therefore found here for the
    // incident, for the caller, contact, residence, classification, device and position types, and
    // for the app info type, whether one is requested on its own or as the type of a field.
    if (NgSosIncident.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncident.typeAdapter(gson);
    }
    if (NgSosIncidentAppInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentAppInfo.typeAdapter(gson);
    }
    if (NgSosIncidentCaller.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentCaller.typeAdapter(gson);
    }
    if (NgSosIncidentCallerContact.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentCallerContact.typeAdapter(gson);
    }
    if (NgSosIncidentCallerMedicalInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentCallerMedicalInfo.typeAdapter(gson);
    }
    if (NgSosIncidentCallerPermanentResidence.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentCallerPermanentResidence.typeAdapter(gson);
    }
    if (NgSosIncidentCallerTemporaryInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentCallerTemporaryInfo.typeAdapter(gson);
    }
    if (NgSosIncidentClassification.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentClassification.typeAdapter(gson);
    }
    if (NgSosIncidentDeviceInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentDeviceInfo.typeAdapter(gson);
    }
    if (NgSosIncidentPosition.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NgSosIncidentPosition.typeAdapter(gson);
    }
    if (OAuthResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OAuthResponse.typeAdapter(gson);
    }
    if (PageInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PageInfo.typeAdapter(gson);
    }
    if (PermissionItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PermissionItem.typeAdapter(gson);
    }
    if (AddressItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AddressItem.typeAdapter(gson);
    }
    if (ClickableItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ClickableItem.typeAdapter(gson);
    }
    if (ImagesItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ImagesItem.typeAdapter(gson);
    }
    if (OpeningHoursItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OpeningHoursItem.typeAdapter(gson);
    }
    if (TextItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TextItem.typeAdapter(gson);
    }
    if (PositionInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PositionInfo.typeAdapter(gson);
    }
    if (UserLocationState.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserLocationState.typeAdapter(gson);
    }
    if (SelectableItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SelectableItem.typeAdapter(gson);
    }
    if (SequenceItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SequenceItem.typeAdapter(gson);
    }
    if (RegionFlags.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) RegionFlags.typeAdapter(gson);
    }
    if (TemporaryInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TemporaryInfo.typeAdapter(gson);
    }
    if (com.jalmetix.zachranka.core.data.model.user.TemporaryInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.core.data.model.user.TemporaryInfo.typeAdapter(gson);
    }
    if (com.jalmetix.zachranka.hu.compatibility.user.v1.TemporaryInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.hu.compatibility.user.v1.TemporaryInfo.typeAdapter(gson);
    }
    if (TourMaskInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TourMaskInfo.typeAdapter(gson);
    }
    // Four User classes from different packages are checked in a row. For example, a request for
    // the hu compatibility v1 User matches one of the three earlier User checks only if it is a
    // subtype of that class. Otherwise it reaches its own check below and gets its own adapter.
    if (User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) User.typeAdapter(gson);
    }
    if (com.jalmetix.zachranka.core.data.model.user.User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.core.data.model.user.User.typeAdapter(gson);
    }
    if (com.jalmetix.zachranka.core.data.model.request.intra.User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.core.data.model.request.intra.User.typeAdapter(gson);
    }
    if (com.jalmetix.zachranka.hu.compatibility.user.v1.User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) com.jalmetix.zachranka.hu.compatibility.user.v1.User.typeAdapter(gson);
    }
    if (UserDetails.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserDetails.typeAdapter(gson);
    }
    if (Weight.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Weight.typeAdapter(gson);
    }
    // Null tells Gson that this factory does not handle the type, and Gson then asks the next
    // factory it has registered. Any class that is not assignable to one of the listed types ends
    // up here, including the raw class of a generic request whose erased class matches no check.
    return null;
  }
}
