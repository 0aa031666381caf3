package app.sdk;

import android.location.Location;

import java.util.Collection;
import java.util.Date;

/** Targeting data the app may hand to the ad library; sent in the header of each request. */
public class ConfigBuilder {
  public enum Gender {
    UNKNOWN, MALE, FEMALE
  }

  public Location location;
  public Date birthDate;
  /**
   * gender starts as UNKNOWN. The other fields stay null until the app sets them.
   */
  public Gender gender = Gender.UNKNOWN;
  public Collection<String> keywords;
}
