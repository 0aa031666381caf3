package app.message;

/** The header that requests carry: the device report that ads.DeviceInfoCollector.buildPayload builds. */
public final class Header extends protobuf.lite.GeneratedMessageLite<Header, Header.Builder> implements protobuf.lite.MessageLiteOrBuilder {
  /** The shared empty list of repeated int32 fields; it is never made mutable. */
  public static final protobuf.lite.IntArrayList EMPTY_INT_LIST = new protobuf.lite.IntArrayList();
  static {
    // Frozen right after it is created. Every new Header starts with this shared list, so each add
    // goes through mutableCopy first.
    EMPTY_INT_LIST.isMutable = false;
  }

  // presence bits of the optional fields
  public int bits;
  /**
   * bits covers fields 1 to 32, with bit (1 << (n - 1)) for field n; field 32 takes the top bit
   * 0x80000000. bits1 covers the optional fields from 33 on and skips the repeated fields 48 and
   * 57, which have no bit. For example, language, field 33, is bit 1; precisionTimeOffset, field
   * 49, is 32768; instanceId, field 58, is 8388608.
   */
  public int bits1;
  public long realtime_;
  public long time_;
  public long fgHour_;
  public long fgDay_;
  public long fgTotal_;
  public int batteryPercent_;
  public int flags_;
  public String advertisingId_ = "";
  public boolean limitAdTrackingEnabled_;
  public String fallbackId_ = "";
  public String appId_ = "";
  public String appVersion_ = "";
  public int sdkVersion_;
  public int sdkBuildDate_;
  public String osVersion_ = "";
  public String osRelease_ = "";
  public int deviceType_;
  public int precisionEventCount_;
  public int osVersionInt_;
  public int utcOffset_;
  public int clientRevision_;
  public String referralId_ = "";
  public int pingCount_;
  public int installActivityCount_;
  public long installTime_;
  public int launchCount_;
  public int totalSdkActivityCount_;
  public int interfaceOrientation_;
  public int networkType_;
  public int adNetworkImpressions_;
  public int adNetworkClicks_;
  public int adNetworkIntents_;
  public String language_ = "";
  public String country_ = "";
  public String device_ = "";
  public String product_ = "";
  public String manufacturer_ = "";
  public String model_ = "";
  public String platform_ = "";
  public int displayGeneration_;
  public int systemGeneration_;
  public int abiSupport_;
  public String packageVersion_ = "";
  public String renderEngineId_ = "";
  public String extraSourceId_ = "";
  public long precisionTimestampInitial_;
  public long precisionTimestampSelect_;
  /**
   * Repeated int32 field 48. It starts as the shared frozen list and has no presence bit, only a
   * size.
   */
  public protobuf.lite.Internal.ProtobufList<Integer> precisionTimestampsSwipe_ = EMPTY_INT_LIST;
  public long precisionTimeOffset_;
  public boolean limitTracking_;
  public String displayMetrics_ = "";
  public boolean optedOut_;
  /**
   * Latitude and longitude are written as fixed 4-byte floats, wire type 5.
   */
  public float latitude_;
  public float longitude_;
  public long birthDateTimestamp_;
  public boolean male_;
  /**
   * Repeated string field 57. Like field 48, it has no presence bit.
   */
  public protobuf.lite.Internal.ProtobufList<String> targetingTag_ = emptyProtobufList();
  public String instanceId_ = "";
  public String installReferrer_ = "";
  public long referrerClickTimestamp_;
  public long referrerInstallTimestamp_;
  public int networkFlags_;
  public int lastActivitiesBitmap_;

  /**
   * Each static setter stores the value and sets the field's presence bit. A value of 0, false or
   * "" still marks the field present, and it is written. String setters throw NullPointerException
   * before any change.
   */
  public static void setRealtime(Header instance, long value) {
    instance.realtime_ = value;
    instance.bits |= 1;
  }

  public static void setTime(Header instance, long value) {
    instance.time_ = value;
    instance.bits |= 2;
  }

  public static void setFgHour(Header instance, long value) {
    instance.fgHour_ = value;
    instance.bits |= 4;
  }

  public static void setFgDay(Header instance, long value) {
    instance.fgDay_ = value;
    instance.bits |= 8;
  }

  public static void setFgTotal(Header instance, long value) {
    instance.fgTotal_ = value;
    instance.bits |= 16;
  }

  public static void setBatteryPercent(Header instance, int value) {
    instance.batteryPercent_ = value;
    instance.bits |= 32;
  }

  public static void setFlags(Header instance, int value) {
    instance.flags_ = value;
    instance.bits |= 64;
  }

  public static void setAdvertisingId(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.advertisingId_ = value;
    instance.bits |= 128;
  }

  public static void setLimitAdTrackingEnabled(Header instance, boolean value) {
    instance.limitAdTrackingEnabled_ = value;
    instance.bits |= 256;
  }

  public static void setFallbackId(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.fallbackId_ = value;
    instance.bits |= 512;
  }

  public static void setAppId(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.appId_ = value;
    instance.bits |= 1024;
  }

  public static void setAppVersion(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.appVersion_ = value;
    instance.bits |= 2048;
  }

  public static void setSdkVersion(Header instance, int value) {
    instance.sdkVersion_ = value;
    instance.bits |= 4096;
  }

  public static void setSdkBuildDate(Header instance, int value) {
    instance.sdkBuildDate_ = value;
    instance.bits |= 8192;
  }

  public static void setOsVersion(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.osVersion_ = value;
    instance.bits |= 16384;
  }

  public static void setOsRelease(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.osRelease_ = value;
    instance.bits |= 32768;
  }

  public static void setDeviceType(Header instance, int value) {
    instance.deviceType_ = value;
    instance.bits |= 65536;
  }

  public static void setPrecisionEventCount(Header instance, int value) {
    instance.precisionEventCount_ = value;
    instance.bits |= 131072;
  }

  public static void setOsVersionInt(Header instance, int value) {
    instance.osVersionInt_ = value;
    instance.bits |= 262144;
  }

  public static void setUtcOffset(Header instance, int value) {
    instance.utcOffset_ = value;
    instance.bits |= 524288;
  }

  public static void setClientRevision(Header instance, int value) {
    instance.clientRevision_ = value;
    instance.bits |= 1048576;
  }

  public static void setReferralId(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.referralId_ = value;
    instance.bits |= 2097152;
  }

  public static void setPingCount(Header instance, int value) {
    instance.pingCount_ = value;
    instance.bits |= 4194304;
  }

  public static void setInstallActivityCount(Header instance, int value) {
    instance.installActivityCount_ = value;
    instance.bits |= 8388608;
  }

  public static void setInstallTime(Header instance, long value) {
    instance.installTime_ = value;
    instance.bits |= 16777216;
  }

  public static void setLaunchCount(Header instance, int value) {
    instance.launchCount_ = value;
    instance.bits |= 33554432;
  }

  public static void setTotalSdkActivityCount(Header instance, int value) {
    instance.totalSdkActivityCount_ = value;
    instance.bits |= 67108864;
  }

  public static void setInterfaceOrientation(Header instance, int value) {
    instance.interfaceOrientation_ = value;
    instance.bits |= 134217728;
  }

  public static void setNetworkType(Header instance, int value) {
    instance.networkType_ = value;
    instance.bits |= 268435456;
  }

  public static void setAdNetworkImpressions(Header instance, int value) {
    instance.adNetworkImpressions_ = value;
    instance.bits |= 536870912;
  }

  public static void setAdNetworkClicks(Header instance, int value) {
    instance.adNetworkClicks_ = value;
    instance.bits |= 1073741824;
  }

  public static void setAdNetworkIntents(Header instance, int value) {
    instance.adNetworkIntents_ = value;
    // Field 32 uses the top bit, which makes bits negative. The equality tests on it still hold
    // because both sides are int.
    instance.bits |= 0x80000000;
  }

  public static void setLanguage(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.language_ = value;
    // From field 33 on, the bits start again at 1, this time in bits1.
    instance.bits1 |= 1;
  }

  public static void setCountry(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.country_ = value;
    instance.bits1 |= 2;
  }

  public static void setDevice(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.device_ = value;
    instance.bits1 |= 4;
  }

  public static void setProduct(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.product_ = value;
    instance.bits1 |= 8;
  }

  public static void setManufacturer(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.manufacturer_ = value;
    instance.bits1 |= 16;
  }

  public static void setModel(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.model_ = value;
    instance.bits1 |= 32;
  }

  public static void setPlatform(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.platform_ = value;
    instance.bits1 |= 64;
  }

  public static void setDisplayGeneration(Header instance, int value) {
    instance.displayGeneration_ = value;
    instance.bits1 |= 128;
  }

  public static void setSystemGeneration(Header instance, int value) {
    instance.systemGeneration_ = value;
    instance.bits1 |= 256;
  }

  public static void setAbiSupport(Header instance, int value) {
    instance.abiSupport_ = value;
    instance.bits1 |= 512;
  }

  public static void setPackageVersion(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.packageVersion_ = value;
    instance.bits1 |= 1024;
  }

  public static void setRenderEngineId(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.renderEngineId_ = value;
    instance.bits1 |= 2048;
  }

  public static void setExtraSourceId(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.extraSourceId_ = value;
    instance.bits1 |= 4096;
  }

  public static void setPrecisionTimestampInitial(Header instance, long value) {
    instance.precisionTimestampInitial_ = value;
    instance.bits1 |= 8192;
  }

  public static void setPrecisionTimestampSelect(Header instance, long value) {
    instance.precisionTimestampSelect_ = value;
    instance.bits1 |= 16384;
  }

  /**
   * Appends instead of replacing. The list has no presence bit, so an empty list means the field
   * is absent.
   */
  public static void addPrecisionTimestampsSwipe(Header instance, Integer value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // A frozen list is copied before the first add. This covers the shared empty list and any list
    // frozen by MAKE_IMMUTABLE.
    if (!((protobuf.lite.AbstractProtobufList) instance.precisionTimestampsSwipe_).isMutable) {
      instance.precisionTimestampsSwipe_ = protobuf.lite.GeneratedMessageLite.mutableCopy(instance.precisionTimestampsSwipe_);
    }
    instance.precisionTimestampsSwipe_.add(value);
  }

  public static void setPrecisionTimeOffset(Header instance, long value) {
    instance.precisionTimeOffset_ = value;
    instance.bits1 |= 32768;
  }

  public static void setLimitTracking(Header instance, boolean value) {
    instance.limitTracking_ = value;
    instance.bits1 |= 65536;
  }

  public static void setDisplayMetrics(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.displayMetrics_ = value;
    instance.bits1 |= 131072;
  }

  public static void setOptedOut(Header instance, boolean value) {
    instance.optedOut_ = value;
    instance.bits1 |= 262144;
  }

  public static void setLatitude(Header instance, float value) {
    instance.latitude_ = value;
    instance.bits1 |= 524288;
  }

  /**
   * A latitude set to 0.0 reports true here; one that was never set reports false.
   */
  public boolean hasLatitude() {
    return ((bits1 & 524288) == 524288);
  }

  public static void setLongitude(Header instance, float value) {
    instance.longitude_ = value;
    instance.bits1 |= 1048576;
  }

  public static void setBirthDateTimestamp(Header instance, long value) {
    instance.birthDateTimestamp_ = value;
    instance.bits1 |= 2097152;
  }

  public static void setMale(Header instance, boolean value) {
    instance.male_ = value;
    instance.bits1 |= 4194304;
  }

  /**
   * Null tags are rejected. Duplicates are kept and each one is written separately.
   */
  public static void addTargetingTag(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (!((protobuf.lite.AbstractProtobufList) instance.targetingTag_).isMutable) {
      instance.targetingTag_ = protobuf.lite.GeneratedMessageLite.mutableCopy(instance.targetingTag_);
    }
    instance.targetingTag_.add(value);
  }

  public static void setInstanceId(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.instanceId_ = value;
    instance.bits1 |= 8388608;
  }

  public static void setInstallReferrer(Header instance, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    instance.installReferrer_ = value;
    instance.bits1 |= 16777216;
  }

  public static void setReferrerClickTimestamp(Header instance, long value) {
    instance.referrerClickTimestamp_ = value;
    instance.bits1 |= 33554432;
  }

  public static void setReferrerInstallTimestamp(Header instance, long value) {
    instance.referrerInstallTimestamp_ = value;
    instance.bits1 |= 67108864;
  }

  public static void setNetworkFlags(Header instance, int value) {
    instance.networkFlags_ = value;
    instance.bits1 |= 134217728;
  }

  public static void setLastActivitiesBitmap(Header instance, int value) {
    instance.lastActivitiesBitmap_ = value;
    instance.bits1 |= 268435456;
  }

  @java.lang.Override
  public void writeTo(protobuf.lite.CodedOutputStream output) {
    if (((bits & 1) == 1)) {
      output.writeInt64(1, realtime_);
    }
    if (((bits & 2) == 2)) {
      output.writeInt64(2, time_);
    }
    if (((bits & 4) == 4)) {
      output.writeInt64(3, fgHour_);
    }
    if (((bits & 8) == 8)) {
      output.writeInt64(4, fgDay_);
    }
    if (((bits & 16) == 16)) {
      output.writeInt64(5, fgTotal_);
    }
    if (((bits & 32) == 32)) {
      output.writeInt32(6, batteryPercent_);
    }
    if (((bits & 64) == 64)) {
      output.writeInt32(7, flags_);
    }
    if (((bits & 128) == 128)) {
      output.writeString(8, advertisingId_);
    }
    if (((bits & 256) == 256)) {
      output.writeBool(9, limitAdTrackingEnabled_);
    }
    if (((bits & 512) == 512)) {
      output.writeString(10, fallbackId_);
    }
    if (((bits & 1024) == 1024)) {
      output.writeString(11, appId_);
    }
    if (((bits & 2048) == 2048)) {
      output.writeString(12, appVersion_);
    }
    if (((bits & 4096) == 4096)) {
      output.writeInt32(13, sdkVersion_);
    }
    if (((bits & 8192) == 8192)) {
      output.writeInt32(14, sdkBuildDate_);
    }
    if (((bits & 16384) == 16384)) {
      output.writeString(15, osVersion_);
    }
    if (((bits & 32768) == 32768)) {
      output.writeString(16, osRelease_);
    }
    if (((bits & 65536) == 65536)) {
      output.writeInt32(17, deviceType_);
    }
    if (((bits & 131072) == 131072)) {
      output.writeInt32(18, precisionEventCount_);
    }
    if (((bits & 262144) == 262144)) {
      output.writeInt32(19, osVersionInt_);
    }
    if (((bits & 524288) == 524288)) {
      output.writeInt32(20, utcOffset_);
    }
    if (((bits & 1048576) == 1048576)) {
      output.writeInt32(21, clientRevision_);
    }
    if (((bits & 2097152) == 2097152)) {
      output.writeString(22, referralId_);
    }
    if (((bits & 4194304) == 4194304)) {
      output.writeInt32(23, pingCount_);
    }
    if (((bits & 8388608) == 8388608)) {
      output.writeInt32(24, installActivityCount_);
    }
    if (((bits & 16777216) == 16777216)) {
      output.writeInt64(25, installTime_);
    }
    if (((bits & 33554432) == 33554432)) {
      output.writeInt32(26, launchCount_);
    }
    if (((bits & 67108864) == 67108864)) {
      output.writeInt32(27, totalSdkActivityCount_);
    }
    if (((bits & 134217728) == 134217728)) {
      output.writeInt32(28, interfaceOrientation_);
    }
    if (((bits & 268435456) == 268435456)) {
      output.writeInt32(29, networkType_);
    }
    if (((bits & 536870912) == 536870912)) {
      output.writeInt32(30, adNetworkImpressions_);
    }
    if (((bits & 1073741824) == 1073741824)) {
      output.writeInt32(31, adNetworkClicks_);
    }
    // The top-bit test for field 32 works on the negative int just as the lower bits do.
    if (((bits & 0x80000000) == 0x80000000)) {
      output.writeInt32(32, adNetworkIntents_);
    }
    if (((bits1 & 1) == 1)) {
      output.writeString(33, language_);
    }
    if (((bits1 & 2) == 2)) {
      output.writeString(34, country_);
    }
    if (((bits1 & 4) == 4)) {
      output.writeString(35, device_);
    }
    if (((bits1 & 8) == 8)) {
      output.writeString(36, product_);
    }
    if (((bits1 & 16) == 16)) {
      output.writeString(37, manufacturer_);
    }
    if (((bits1 & 32) == 32)) {
      output.writeString(38, model_);
    }
    if (((bits1 & 64) == 64)) {
      output.writeString(39, platform_);
    }
    if (((bits1 & 128) == 128)) {
      output.writeInt32(40, displayGeneration_);
    }
    if (((bits1 & 256) == 256)) {
      output.writeInt32(41, systemGeneration_);
    }
    if (((bits1 & 512) == 512)) {
      output.writeInt32(42, abiSupport_);
    }
    if (((bits1 & 1024) == 1024)) {
      output.writeString(43, packageVersion_);
    }
    if (((bits1 & 2048) == 2048)) {
      output.writeString(44, renderEngineId_);
    }
    if (((bits1 & 4096) == 4096)) {
      output.writeString(45, extraSourceId_);
    }
    if (((bits1 & 8192) == 8192)) {
      output.writeInt64(46, precisionTimestampInitial_);
    }
    if (((bits1 & 16384) == 16384)) {
      output.writeInt64(47, precisionTimestampSelect_);
    }
    // Field 48 is written unpacked, with one tag and one varint per element, so three entries cost
    // three tags.
    for (int i = 0; i < precisionTimestampsSwipe_.size(); i++) {
      output.writeInt32(48, precisionTimestampsSwipe_.get(i));
    }
    if (((bits1 & 32768) == 32768)) {
      output.writeInt64(49, precisionTimeOffset_);
    }
    if (((bits1 & 65536) == 65536)) {
      output.writeBool(50, limitTracking_);
    }
    if (((bits1 & 131072) == 131072)) {
      output.writeString(51, displayMetrics_);
    }
    if (((bits1 & 262144) == 262144)) {
      output.writeBool(52, optedOut_);
    }
    // Written as 4 fixed bytes after a two-byte tag, whatever the value.
    if (((bits1 & 524288) == 524288)) {
      output.writeFloat(53, latitude_);
    }
    if (((bits1 & 1048576) == 1048576)) {
      output.writeFloat(54, longitude_);
    }
    if (((bits1 & 2097152) == 2097152)) {
      output.writeInt64(55, birthDateTimestamp_);
    }
    if (((bits1 & 4194304) == 4194304)) {
      output.writeBool(56, male_);
    }
    for (int i = 0; i < targetingTag_.size(); i++) {
      output.writeString(57, targetingTag_.get(i));
    }
    if (((bits1 & 8388608) == 8388608)) {
      output.writeString(58, instanceId_);
    }
    if (((bits1 & 16777216) == 16777216)) {
      output.writeString(59, installReferrer_);
    }
    if (((bits1 & 33554432) == 33554432)) {
      output.writeInt64(60, referrerClickTimestamp_);
    }
    if (((bits1 & 67108864) == 67108864)) {
      output.writeInt64(61, referrerInstallTimestamp_);
    }
    if (((bits1 & 134217728) == 134217728)) {
      output.writeInt32(62, networkFlags_);
    }
    if (((bits1 & 268435456) == 268435456)) {
      output.writeInt32(63, lastActivitiesBitmap_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // -1 means not yet computed. Afterwards the stored size is returned without looking at the
    // fields again.
    if (size != -1) return size;

    size = 0;
    if (((bits & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(1, realtime_);
    }
    if (((bits & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(2, time_);
    }
    if (((bits & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(3, fgHour_);
    }
    if (((bits & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(4, fgDay_);
    }
    if (((bits & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(5, fgTotal_);
    }
    if (((bits & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(6, batteryPercent_);
    }
    if (((bits & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(7, flags_);
    }
    if (((bits & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(8, advertisingId_);
    }
    if (((bits & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(9, limitAdTrackingEnabled_);
    }
    if (((bits & 512) == 512)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(10, fallbackId_);
    }
    if (((bits & 1024) == 1024)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(11, appId_);
    }
    if (((bits & 2048) == 2048)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(12, appVersion_);
    }
    if (((bits & 4096) == 4096)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(13, sdkVersion_);
    }
    if (((bits & 8192) == 8192)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(14, sdkBuildDate_);
    }
    if (((bits & 16384) == 16384)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(15, osVersion_);
    }
    if (((bits & 32768) == 32768)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(16, osRelease_);
    }
    if (((bits & 65536) == 65536)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(17, deviceType_);
    }
    if (((bits & 131072) == 131072)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(18, precisionEventCount_);
    }
    if (((bits & 262144) == 262144)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(19, osVersionInt_);
    }
    if (((bits & 524288) == 524288)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(20, utcOffset_);
    }
    if (((bits & 1048576) == 1048576)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(21, clientRevision_);
    }
    if (((bits & 2097152) == 2097152)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(22, referralId_);
    }
    if (((bits & 4194304) == 4194304)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(23, pingCount_);
    }
    if (((bits & 8388608) == 8388608)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(24, installActivityCount_);
    }
    if (((bits & 16777216) == 16777216)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(25, installTime_);
    }
    if (((bits & 33554432) == 33554432)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(26, launchCount_);
    }
    if (((bits & 67108864) == 67108864)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(27, totalSdkActivityCount_);
    }
    if (((bits & 134217728) == 134217728)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(28, interfaceOrientation_);
    }
    if (((bits & 268435456) == 268435456)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(29, networkType_);
    }
    if (((bits & 536870912) == 536870912)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(30, adNetworkImpressions_);
    }
    if (((bits & 1073741824) == 1073741824)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(31, adNetworkClicks_);
    }
    if (((bits & 0x80000000) == 0x80000000)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(32, adNetworkIntents_);
    }
    if (((bits1 & 1) == 1)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(33, language_);
    }
    if (((bits1 & 2) == 2)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(34, country_);
    }
    if (((bits1 & 4) == 4)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(35, device_);
    }
    if (((bits1 & 8) == 8)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(36, product_);
    }
    if (((bits1 & 16) == 16)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(37, manufacturer_);
    }
    if (((bits1 & 32) == 32)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(38, model_);
    }
    if (((bits1 & 64) == 64)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(39, platform_);
    }
    if (((bits1 & 128) == 128)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(40, displayGeneration_);
    }
    if (((bits1 & 256) == 256)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(41, systemGeneration_);
    }
    if (((bits1 & 512) == 512)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(42, abiSupport_);
    }
    if (((bits1 & 1024) == 1024)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(43, packageVersion_);
    }
    if (((bits1 & 2048) == 2048)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(44, renderEngineId_);
    }
    if (((bits1 & 4096) == 4096)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(45, extraSourceId_);
    }
    if (((bits1 & 8192) == 8192)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(46, precisionTimestampInitial_);
    }
    if (((bits1 & 16384) == 16384)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(47, precisionTimestampSelect_);
    }
    // Each element is sized separately. A negative int32 takes ten varint bytes: for example, -1
    // costs 10 bytes plus the two-byte tag, 12 in all.
    for (int i = 0; i < precisionTimestampsSwipe_.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(48, precisionTimestampsSwipe_.get(i));
    }
    if (((bits1 & 32768) == 32768)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(49, precisionTimeOffset_);
    }
    if (((bits1 & 65536) == 65536)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(50, limitTracking_);
    }
    if (((bits1 & 131072) == 131072)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(51, displayMetrics_);
    }
    if (((bits1 & 262144) == 262144)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(52, optedOut_);
    }
    if (((bits1 & 524288) == 524288)) {
      // Always 4 bytes plus the two-byte tag, whatever the float value.
      size += protobuf.lite.CodedOutputStream.computeFloatSize(53, latitude_);
    }
    if (((bits1 & 1048576) == 1048576)) {
      size += protobuf.lite.CodedOutputStream.computeFloatSize(54, longitude_);
    }
    if (((bits1 & 2097152) == 2097152)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(55, birthDateTimestamp_);
    }
    if (((bits1 & 4194304) == 4194304)) {
      size += protobuf.lite.CodedOutputStream.computeBoolSize(56, male_);
    }
    for (int i = 0; i < targetingTag_.size(); i++) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(57, targetingTag_.get(i));
    }
    if (((bits1 & 8388608) == 8388608)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(58, instanceId_);
    }
    if (((bits1 & 16777216) == 16777216)) {
      size += protobuf.lite.CodedOutputStream.computeStringSize(59, installReferrer_);
    }
    if (((bits1 & 33554432) == 33554432)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(60, referrerClickTimestamp_);
    }
    if (((bits1 & 67108864) == 67108864)) {
      size += protobuf.lite.CodedOutputStream.computeInt64Size(61, referrerInstallTimestamp_);
    }
    if (((bits1 & 134217728) == 134217728)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(62, networkFlags_);
    }
    if (((bits1 & 268435456) == 268435456)) {
      size += protobuf.lite.CodedOutputStream.computeInt32Size(63, lastActivitiesBitmap_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSerializedSize = size;
    return size;
  }

  static {
    // Static initializers run in text order, so EMPTY_INT_LIST is already built and frozen when
    // this runs. If this block moved above that one, the default instance would hold a null list
    // for field 48.
    defaultInstance = new Header();
    // The qualified name is needed because defaultInstance is declared further down.
    Header.defaultInstance.makeImmutable();
  }

  /**
   * Built lazily under the class lock. It is volatile so the unlocked check in GET_PARSER sees a
   * fully built parser.
   */
  public static volatile protobuf.lite.Parser<Header> parser;

  public static final Header defaultInstance;

  public static protobuf.lite.Parser<Header> parser() {
    return defaultInstance.getParserForType();
  }

  @SuppressWarnings("unchecked")
  @java.lang.Override
  public final Object dynamicMethod(protobuf.lite.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Header();
      }
      case IS_INITIALIZED: {
        // No field is required, so every instance reports initialized.
        return defaultInstance;
      }
      // Freezes both repeated lists so a built message cannot be changed through them. Any later
      // add copies the list first.
      case MAKE_IMMUTABLE: {
        ((protobuf.lite.AbstractProtobufList) precisionTimestampsSwipe_).isMutable = false;
        ((protobuf.lite.AbstractProtobufList) targetingTag_).isMutable = false;
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        protobuf.lite.GeneratedMessageLite.Visitor visitor = (protobuf.lite.GeneratedMessageLite.Visitor) arg1;
        Header other = (Header) arg2;
        // Each optional field is visited with both presence flags. The two repeated lists are
        // visited as whole lists and have no flags.
        realtime_ = visitor.visitLong((bits & 1) == 1, realtime_, (other.bits & 1) == 1, other.realtime_);
        time_ = visitor.visitLong((bits & 2) == 2, time_, (other.bits & 2) == 2, other.time_);
        fgHour_ = visitor.visitLong((bits & 4) == 4, fgHour_, (other.bits & 4) == 4, other.fgHour_);
        fgDay_ = visitor.visitLong((bits & 8) == 8, fgDay_, (other.bits & 8) == 8, other.fgDay_);
        fgTotal_ = visitor.visitLong((bits & 16) == 16, fgTotal_, (other.bits & 16) == 16, other.fgTotal_);
        batteryPercent_ = visitor.visitInt((bits & 32) == 32, batteryPercent_, (other.bits & 32) == 32, other.batteryPercent_);
        flags_ = visitor.visitInt((bits & 64) == 64, flags_, (other.bits & 64) == 64, other.flags_);
        advertisingId_ = visitor.visitString((bits & 128) == 128, advertisingId_, (other.bits & 128) == 128, other.advertisingId_);
        limitAdTrackingEnabled_ = visitor.visitBoolean((bits & 256) == 256, limitAdTrackingEnabled_, (other.bits & 256) == 256, other.limitAdTrackingEnabled_);
        fallbackId_ = visitor.visitString((bits & 512) == 512, fallbackId_, (other.bits & 512) == 512, other.fallbackId_);
        appId_ = visitor.visitString((bits & 1024) == 1024, appId_, (other.bits & 1024) == 1024, other.appId_);
        appVersion_ = visitor.visitString((bits & 2048) == 2048, appVersion_, (other.bits & 2048) == 2048, other.appVersion_);
        sdkVersion_ = visitor.visitInt((bits & 4096) == 4096, sdkVersion_, (other.bits & 4096) == 4096, other.sdkVersion_);
        sdkBuildDate_ = visitor.visitInt((bits & 8192) == 8192, sdkBuildDate_, (other.bits & 8192) == 8192, other.sdkBuildDate_);
        osVersion_ = visitor.visitString((bits & 16384) == 16384, osVersion_, (other.bits & 16384) == 16384, other.osVersion_);
        osRelease_ = visitor.visitString((bits & 32768) == 32768, osRelease_, (other.bits & 32768) == 32768, other.osRelease_);
        deviceType_ = visitor.visitInt((bits & 65536) == 65536, deviceType_, (other.bits & 65536) == 65536, other.deviceType_);
        precisionEventCount_ = visitor.visitInt((bits & 131072) == 131072, precisionEventCount_, (other.bits & 131072) == 131072, other.precisionEventCount_);
        osVersionInt_ = visitor.visitInt((bits & 262144) == 262144, osVersionInt_, (other.bits & 262144) == 262144, other.osVersionInt_);
        utcOffset_ = visitor.visitInt((bits & 524288) == 524288, utcOffset_, (other.bits & 524288) == 524288, other.utcOffset_);
        clientRevision_ = visitor.visitInt((bits & 1048576) == 1048576, clientRevision_, (other.bits & 1048576) == 1048576, other.clientRevision_);
        referralId_ = visitor.visitString((bits & 2097152) == 2097152, referralId_, (other.bits & 2097152) == 2097152, other.referralId_);
        pingCount_ = visitor.visitInt((bits & 4194304) == 4194304, pingCount_, (other.bits & 4194304) == 4194304, other.pingCount_);
        installActivityCount_ = visitor.visitInt((bits & 8388608) == 8388608, installActivityCount_, (other.bits & 8388608) == 8388608, other.installActivityCount_);
        installTime_ = visitor.visitLong((bits & 16777216) == 16777216, installTime_, (other.bits & 16777216) == 16777216, other.installTime_);
        launchCount_ = visitor.visitInt((bits & 33554432) == 33554432, launchCount_, (other.bits & 33554432) == 33554432, other.launchCount_);
        totalSdkActivityCount_ = visitor.visitInt((bits & 67108864) == 67108864, totalSdkActivityCount_, (other.bits & 67108864) == 67108864, other.totalSdkActivityCount_);
        interfaceOrientation_ = visitor.visitInt((bits & 134217728) == 134217728, interfaceOrientation_, (other.bits & 134217728) == 134217728, other.interfaceOrientation_);
        networkType_ = visitor.visitInt((bits & 268435456) == 268435456, networkType_, (other.bits & 268435456) == 268435456, other.networkType_);
        adNetworkImpressions_ = visitor.visitInt((bits & 536870912) == 536870912, adNetworkImpressions_, (other.bits & 536870912) == 536870912, other.adNetworkImpressions_);
        adNetworkClicks_ = visitor.visitInt((bits & 1073741824) == 1073741824, adNetworkClicks_, (other.bits & 1073741824) == 1073741824, other.adNetworkClicks_);
        adNetworkIntents_ = visitor.visitInt((bits & 0x80000000) == 0x80000000, adNetworkIntents_, (other.bits & 0x80000000) == 0x80000000, other.adNetworkIntents_);
        language_ = visitor.visitString((bits1 & 1) == 1, language_, (other.bits1 & 1) == 1, other.language_);
        country_ = visitor.visitString((bits1 & 2) == 2, country_, (other.bits1 & 2) == 2, other.country_);
        device_ = visitor.visitString((bits1 & 4) == 4, device_, (other.bits1 & 4) == 4, other.device_);
        product_ = visitor.visitString((bits1 & 8) == 8, product_, (other.bits1 & 8) == 8, other.product_);
        manufacturer_ = visitor.visitString((bits1 & 16) == 16, manufacturer_, (other.bits1 & 16) == 16, other.manufacturer_);
        model_ = visitor.visitString((bits1 & 32) == 32, model_, (other.bits1 & 32) == 32, other.model_);
        platform_ = visitor.visitString((bits1 & 64) == 64, platform_, (other.bits1 & 64) == 64, other.platform_);
        displayGeneration_ = visitor.visitInt((bits1 & 128) == 128, displayGeneration_, (other.bits1 & 128) == 128, other.displayGeneration_);
        systemGeneration_ = visitor.visitInt((bits1 & 256) == 256, systemGeneration_, (other.bits1 & 256) == 256, other.systemGeneration_);
        abiSupport_ = visitor.visitInt((bits1 & 512) == 512, abiSupport_, (other.bits1 & 512) == 512, other.abiSupport_);
        packageVersion_ = visitor.visitString((bits1 & 1024) == 1024, packageVersion_, (other.bits1 & 1024) == 1024, other.packageVersion_);
        renderEngineId_ = visitor.visitString((bits1 & 2048) == 2048, renderEngineId_, (other.bits1 & 2048) == 2048, other.renderEngineId_);
        extraSourceId_ = visitor.visitString((bits1 & 4096) == 4096, extraSourceId_, (other.bits1 & 4096) == 4096, other.extraSourceId_);
        precisionTimestampInitial_ = visitor.visitLong((bits1 & 8192) == 8192, precisionTimestampInitial_, (other.bits1 & 8192) == 8192, other.precisionTimestampInitial_);
        precisionTimestampSelect_ = visitor.visitLong((bits1 & 16384) == 16384, precisionTimestampSelect_, (other.bits1 & 16384) == 16384, other.precisionTimestampSelect_);
        precisionTimestampsSwipe_ = visitor.visitList(precisionTimestampsSwipe_, other.precisionTimestampsSwipe_);
        precisionTimeOffset_ = visitor.visitLong((bits1 & 32768) == 32768, precisionTimeOffset_, (other.bits1 & 32768) == 32768, other.precisionTimeOffset_);
        limitTracking_ = visitor.visitBoolean((bits1 & 65536) == 65536, limitTracking_, (other.bits1 & 65536) == 65536, other.limitTracking_);
        displayMetrics_ = visitor.visitString((bits1 & 131072) == 131072, displayMetrics_, (other.bits1 & 131072) == 131072, other.displayMetrics_);
        optedOut_ = visitor.visitBoolean((bits1 & 262144) == 262144, optedOut_, (other.bits1 & 262144) == 262144, other.optedOut_);
        // Floats go through the int visitor as floatToIntBits patterns. That function maps every
        // NaN to one pattern and keeps 0.0 apart from -0.0.
        latitude_ = Float.intBitsToFloat(visitor.visitInt((bits1 & 524288) == 524288, Float.floatToIntBits(latitude_), (other.bits1 & 524288) == 524288, Float.floatToIntBits(other.latitude_)));
        longitude_ = Float.intBitsToFloat(visitor.visitInt((bits1 & 1048576) == 1048576, Float.floatToIntBits(longitude_), (other.bits1 & 1048576) == 1048576, Float.floatToIntBits(other.longitude_)));
        birthDateTimestamp_ = visitor.visitLong((bits1 & 2097152) == 2097152, birthDateTimestamp_, (other.bits1 & 2097152) == 2097152, other.birthDateTimestamp_);
        male_ = visitor.visitBoolean((bits1 & 4194304) == 4194304, male_, (other.bits1 & 4194304) == 4194304, other.male_);
        targetingTag_ = visitor.visitList(targetingTag_, other.targetingTag_);
        instanceId_ = visitor.visitString((bits1 & 8388608) == 8388608, instanceId_, (other.bits1 & 8388608) == 8388608, other.instanceId_);
        installReferrer_ = visitor.visitString((bits1 & 16777216) == 16777216, installReferrer_, (other.bits1 & 16777216) == 16777216, other.installReferrer_);
        referrerClickTimestamp_ = visitor.visitLong((bits1 & 33554432) == 33554432, referrerClickTimestamp_, (other.bits1 & 33554432) == 33554432, other.referrerClickTimestamp_);
        referrerInstallTimestamp_ = visitor.visitLong((bits1 & 67108864) == 67108864, referrerInstallTimestamp_, (other.bits1 & 67108864) == 67108864, other.referrerInstallTimestamp_);
        networkFlags_ = visitor.visitInt((bits1 & 134217728) == 134217728, networkFlags_, (other.bits1 & 134217728) == 134217728, other.networkFlags_);
        lastActivitiesBitmap_ = visitor.visitInt((bits1 & 268435456) == 268435456, lastActivitiesBitmap_, (other.bits1 & 268435456) == 268435456, other.lastActivitiesBitmap_);
        // Only a merge unites presence bits. Both words are needed because the optional fields
        // span two ints.
        if (visitor == protobuf.lite.GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
          this.bits |= other.bits;
          this.bits1 |= other.bits1;
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        protobuf.lite.CodedInputStream input = (protobuf.lite.CodedInputStream) arg1;
        protobuf.lite.ExtensionRegistryLite extensionRegistry = (protobuf.lite.ExtensionRegistryLite) arg2;
        boolean done = false;
        // Reads tags until tag 0 or until parseUnknownField declines one. Unrecognised tags are
        // kept and written back after the known fields.
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0:
              done = true;
              break;
              // Case labels match by value, so the position of default among the cases does not
              // matter.
              default: {
                if (!parseUnknownField(tag, input)) {
                  done = true;
                }
                break;
              }
              case 8: {
                bits |= 1;
                realtime_ = input.readInt64();
                break;
              }
              case 16: {
                bits |= 2;
                time_ = input.readInt64();
                break;
              }
              case 24: {
                bits |= 4;
                fgHour_ = input.readInt64();
                break;
              }
              case 32: {
                bits |= 8;
                fgDay_ = input.readInt64();
                break;
              }
              case 40: {
                bits |= 16;
                fgTotal_ = input.readInt64();
                break;
              }
              case 48: {
                bits |= 32;
                batteryPercent_ = input.readInt32();
                break;
              }
              case 56: {
                bits |= 64;
                flags_ = input.readInt32();
                break;
              }
              case 66: {
                bits |= 128;
                advertisingId_ = input.readStringRequireUtf8();
                break;
              }
              case 72: {
                bits |= 256;
                limitAdTrackingEnabled_ = input.readBool();
                break;
              }
              case 82: {
                bits |= 512;
                fallbackId_ = input.readStringRequireUtf8();
                break;
              }
              case 90: {
                bits |= 1024;
                appId_ = input.readStringRequireUtf8();
                break;
              }
              case 98: {
                bits |= 2048;
                appVersion_ = input.readStringRequireUtf8();
                break;
              }
              case 104: {
                bits |= 4096;
                sdkVersion_ = input.readInt32();
                break;
              }
              case 112: {
                bits |= 8192;
                sdkBuildDate_ = input.readInt32();
                break;
              }
              case 122: {
                bits |= 16384;
                osVersion_ = input.readStringRequireUtf8();
                break;
              }
              // From field 16 on, the tag needs two varint bytes: 130 = (16 << 3) | 2.
              case 130: {
                bits |= 32768;
                osRelease_ = input.readStringRequireUtf8();
                break;
              }
              case 136: {
                bits |= 65536;
                deviceType_ = input.readInt32();
                break;
              }
              case 144: {
                bits |= 131072;
                precisionEventCount_ = input.readInt32();
                break;
              }
              case 152: {
                bits |= 262144;
                osVersionInt_ = input.readInt32();
                break;
              }
              case 160: {
                bits |= 524288;
                utcOffset_ = input.readInt32();
                break;
              }
              case 168: {
                bits |= 1048576;
                clientRevision_ = input.readInt32();
                break;
              }
              case 178: {
                bits |= 2097152;
                referralId_ = input.readStringRequireUtf8();
                break;
              }
              case 184: {
                bits |= 4194304;
                pingCount_ = input.readInt32();
                break;
              }
              case 192: {
                bits |= 8388608;
                installActivityCount_ = input.readInt32();
                break;
              }
              case 200: {
                bits |= 16777216;
                installTime_ = input.readInt64();
                break;
              }
              case 208: {
                bits |= 33554432;
                launchCount_ = input.readInt32();
                break;
              }
              case 216: {
                bits |= 67108864;
                totalSdkActivityCount_ = input.readInt32();
                break;
              }
              case 224: {
                bits |= 134217728;
                interfaceOrientation_ = input.readInt32();
                break;
              }
              case 232: {
                bits |= 268435456;
                networkType_ = input.readInt32();
                break;
              }
              case 240: {
                bits |= 536870912;
                adNetworkImpressions_ = input.readInt32();
                break;
              }
              case 248: {
                bits |= 1073741824;
                adNetworkClicks_ = input.readInt32();
                break;
              }
              // 256 = (32 << 3) | 0, the last field tracked in bits.
              case 256: {
                bits |= 0x80000000;
                adNetworkIntents_ = input.readInt32();
                break;
              }
              // 266 = (33 << 3) | 2, the first field tracked in bits1.
              case 266: {
                bits1 |= 1;
                language_ = input.readStringRequireUtf8();
                break;
              }
              case 274: {
                bits1 |= 2;
                country_ = input.readStringRequireUtf8();
                break;
              }
              case 282: {
                bits1 |= 4;
                device_ = input.readStringRequireUtf8();
                break;
              }
              case 290: {
                bits1 |= 8;
                product_ = input.readStringRequireUtf8();
                break;
              }
              case 298: {
                bits1 |= 16;
                manufacturer_ = input.readStringRequireUtf8();
                break;
              }
              case 306: {
                bits1 |= 32;
                model_ = input.readStringRequireUtf8();
                break;
              }
              case 314: {
                bits1 |= 64;
                platform_ = input.readStringRequireUtf8();
                break;
              }
              case 320: {
                bits1 |= 128;
                displayGeneration_ = input.readInt32();
                break;
              }
              case 328: {
                bits1 |= 256;
                systemGeneration_ = input.readInt32();
                break;
              }
              case 336: {
                bits1 |= 512;
                abiSupport_ = input.readInt32();
                break;
              }
              case 346: {
                bits1 |= 1024;
                packageVersion_ = input.readStringRequireUtf8();
                break;
              }
              case 354: {
                bits1 |= 2048;
                renderEngineId_ = input.readStringRequireUtf8();
                break;
              }
              case 362: {
                bits1 |= 4096;
                extraSourceId_ = input.readStringRequireUtf8();
                break;
              }
              case 368: {
                bits1 |= 8192;
                precisionTimestampInitial_ = input.readInt64();
                break;
              }
              case 376: {
                bits1 |= 16384;
                precisionTimestampSelect_ = input.readInt64();
                break;
              }
              // Only the unpacked form, tag 384 = (48 << 3) | 0, is read here. Each tag appends
              // one element after any already present. A packed field 48, tag 386, falls to the
              // default branch.
              case 384: {
                // Copies the list first if it is frozen, as the shared empty list is.
                if (!((protobuf.lite.AbstractProtobufList) precisionTimestampsSwipe_).isMutable) {
                  precisionTimestampsSwipe_ = protobuf.lite.GeneratedMessageLite.mutableCopy(precisionTimestampsSwipe_);
                }
                precisionTimestampsSwipe_.add(input.readInt32());
                break;
              }
              case 392: {
                bits1 |= 32768;
                precisionTimeOffset_ = input.readInt64();
                break;
              }
              case 400: {
                bits1 |= 65536;
                limitTracking_ = input.readBool();
                break;
              }
              case 410: {
                bits1 |= 131072;
                displayMetrics_ = input.readStringRequireUtf8();
                break;
              }
              case 416: {
                bits1 |= 262144;
                optedOut_ = input.readBool();
                break;
              }
              // 429 = (53 << 3) | 5, a fixed 32-bit float. Field 54 follows the same pattern with
              // 437.
              case 429: {
                bits1 |= 524288;
                latitude_ = input.readFloat();
                break;
              }
              case 437: {
                bits1 |= 1048576;
                longitude_ = input.readFloat();
                break;
              }
              case 440: {
                bits1 |= 2097152;
                birthDateTimestamp_ = input.readInt64();
                break;
              }
              case 448: {
                bits1 |= 4194304;
                male_ = input.readBool();
                break;
              }
              // Each tag 458 = (57 << 3) | 2 appends one string. Duplicates stay, and the UTF-8
              // check applies to each one.
              case 458: {
                if (!((protobuf.lite.AbstractProtobufList) targetingTag_).isMutable) {
                  targetingTag_ = protobuf.lite.GeneratedMessageLite.mutableCopy(targetingTag_);
                }
                targetingTag_.add(input.readStringRequireUtf8());
                break;
              }
              case 466: {
                bits1 |= 8388608;
                instanceId_ = input.readStringRequireUtf8();
                break;
              }
              case 474: {
                bits1 |= 16777216;
                installReferrer_ = input.readStringRequireUtf8();
                break;
              }
              case 480: {
                bits1 |= 33554432;
                referrerClickTimestamp_ = input.readInt64();
                break;
              }
              case 488: {
                bits1 |= 67108864;
                referrerInstallTimestamp_ = input.readInt64();
                break;
              }
              case 496: {
                bits1 |= 134217728;
                networkFlags_ = input.readInt32();
                break;
              }
              case 504: {
                bits1 |= 268435456;
                lastActivitiesBitmap_ = input.readInt32();
                break;
              }
            }
          } catch (protobuf.lite.InvalidProtocolBufferException e) {
            // Either kind of failure leaves the loop as an unchecked exception. Fields and list
            // entries read before it stay on this instance.
            throw new RuntimeException(e);
          } catch (java.io.IOException e) {
            throw new RuntimeException(new protobuf.lite.InvalidProtocolBufferException(e.getMessage()));
          }
        }
        // The parsed values live in this instance. The return value is only a non-null marker.
        return defaultInstance;
      }
      case GET_DEFAULT_INSTANCE: {
        return defaultInstance;
      }
      case GET_PARSER: {
        if (parser == null) {
          synchronized (Header.class) {
            if (parser == null) {
              parser = new protobuf.lite.GeneratedMessageLite.DefaultInstanceBasedParser<Header>(defaultInstance);
            }
          }
        }
        return parser;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static Builder newBuilder() {
    return defaultInstance.toBuilder();
  }

  /**
   * Every mutator calls copyOnWrite first, so a Header already built from this builder is not
   * changed by later calls.
   */
  public static final class Builder extends protobuf.lite.GeneratedMessageLite.Builder<Header, Builder> implements protobuf.lite.MessageLiteOrBuilder {
    public Builder() {
      super(defaultInstance);
    }

    public Builder setRealtime(long value) {
      copyOnWrite();
      Header.setRealtime(instance, value);
      return this;
    }

    public Builder setTime(long value) {
      copyOnWrite();
      Header.setTime(instance, value);
      return this;
    }

    public Builder setFgHour(long value) {
      copyOnWrite();
      Header.setFgHour(instance, value);
      return this;
    }

    public Builder setFgDay(long value) {
      copyOnWrite();
      Header.setFgDay(instance, value);
      return this;
    }

    public Builder setFgTotal(long value) {
      copyOnWrite();
      Header.setFgTotal(instance, value);
      return this;
    }

    public Builder setBatteryPercent(int value) {
      copyOnWrite();
      Header.setBatteryPercent(instance, value);
      return this;
    }

    public Builder setFlags(int value) {
      copyOnWrite();
      Header.setFlags(instance, value);
      return this;
    }

    public Builder setAdvertisingId(String value) {
      copyOnWrite();
      Header.setAdvertisingId(instance, value);
      return this;
    }

    public Builder setLimitAdTrackingEnabled(boolean value) {
      copyOnWrite();
      Header.setLimitAdTrackingEnabled(instance, value);
      return this;
    }

    public Builder setFallbackId(String value) {
      copyOnWrite();
      Header.setFallbackId(instance, value);
      return this;
    }

    public Builder setAppId(String value) {
      copyOnWrite();
      Header.setAppId(instance, value);
      return this;
    }

    public Builder setAppVersion(String value) {
      copyOnWrite();
      Header.setAppVersion(instance, value);
      return this;
    }

    public Builder setSdkVersion(int value) {
      copyOnWrite();
      Header.setSdkVersion(instance, value);
      return this;
    }

    public Builder setSdkBuildDate(int value) {
      copyOnWrite();
      Header.setSdkBuildDate(instance, value);
      return this;
    }

    public Builder setOsVersion(String value) {
      copyOnWrite();
      Header.setOsVersion(instance, value);
      return this;
    }

    public Builder setOsRelease(String value) {
      copyOnWrite();
      Header.setOsRelease(instance, value);
      return this;
    }

    public Builder setDeviceType(int value) {
      copyOnWrite();
      Header.setDeviceType(instance, value);
      return this;
    }

    public Builder setPrecisionEventCount(int value) {
      copyOnWrite();
      Header.setPrecisionEventCount(instance, value);
      return this;
    }

    public Builder setOsVersionInt(int value) {
      copyOnWrite();
      Header.setOsVersionInt(instance, value);
      return this;
    }

    public Builder setUtcOffset(int value) {
      copyOnWrite();
      Header.setUtcOffset(instance, value);
      return this;
    }

    public Builder setClientRevision(int value) {
      copyOnWrite();
      Header.setClientRevision(instance, value);
      return this;
    }

    public Builder setReferralId(String value) {
      copyOnWrite();
      Header.setReferralId(instance, value);
      return this;
    }

    public Builder setPingCount(int value) {
      copyOnWrite();
      Header.setPingCount(instance, value);
      return this;
    }

    public Builder setInstallActivityCount(int value) {
      copyOnWrite();
      Header.setInstallActivityCount(instance, value);
      return this;
    }

    public Builder setInstallTime(long value) {
      copyOnWrite();
      Header.setInstallTime(instance, value);
      return this;
    }

    public Builder setLaunchCount(int value) {
      copyOnWrite();
      Header.setLaunchCount(instance, value);
      return this;
    }

    public Builder setTotalSdkActivityCount(int value) {
      copyOnWrite();
      Header.setTotalSdkActivityCount(instance, value);
      return this;
    }

    public Builder setInterfaceOrientation(int value) {
      copyOnWrite();
      Header.setInterfaceOrientation(instance, value);
      return this;
    }

    public Builder setNetworkType(int value) {
      copyOnWrite();
      Header.setNetworkType(instance, value);
      return this;
    }

    public Builder setAdNetworkImpressions(int value) {
      copyOnWrite();
      Header.setAdNetworkImpressions(instance, value);
      return this;
    }

    public Builder setAdNetworkClicks(int value) {
      copyOnWrite();
      Header.setAdNetworkClicks(instance, value);
      return this;
    }

    public Builder setAdNetworkIntents(int value) {
      copyOnWrite();
      Header.setAdNetworkIntents(instance, value);
      return this;
    }

    public Builder setLanguage(String value) {
      copyOnWrite();
      Header.setLanguage(instance, value);
      return this;
    }

    public Builder setCountry(String value) {
      copyOnWrite();
      Header.setCountry(instance, value);
      return this;
    }

    public Builder setDevice(String value) {
      copyOnWrite();
      Header.setDevice(instance, value);
      return this;
    }

    public Builder setProduct(String value) {
      copyOnWrite();
      Header.setProduct(instance, value);
      return this;
    }

    public Builder setManufacturer(String value) {
      copyOnWrite();
      Header.setManufacturer(instance, value);
      return this;
    }

    public Builder setModel(String value) {
      copyOnWrite();
      Header.setModel(instance, value);
      return this;
    }

    public Builder setPlatform(String value) {
      copyOnWrite();
      Header.setPlatform(instance, value);
      return this;
    }

    public Builder setDisplayGeneration(int value) {
      copyOnWrite();
      Header.setDisplayGeneration(instance, value);
      return this;
    }

    public Builder setSystemGeneration(int value) {
      copyOnWrite();
      Header.setSystemGeneration(instance, value);
      return this;
    }

    public Builder setAbiSupport(int value) {
      copyOnWrite();
      Header.setAbiSupport(instance, value);
      return this;
    }

    public Builder setPackageVersion(String value) {
      copyOnWrite();
      Header.setPackageVersion(instance, value);
      return this;
    }

    public Builder setRenderEngineId(String value) {
      copyOnWrite();
      Header.setRenderEngineId(instance, value);
      return this;
    }

    public Builder setExtraSourceId(String value) {
      copyOnWrite();
      Header.setExtraSourceId(instance, value);
      return this;
    }

    public Builder setPrecisionTimestampInitial(long value) {
      copyOnWrite();
      Header.setPrecisionTimestampInitial(instance, value);
      return this;
    }

    public Builder setPrecisionTimestampSelect(long value) {
      copyOnWrite();
      Header.setPrecisionTimestampSelect(instance, value);
      return this;
    }

    public Builder setPrecisionTimeOffset(long value) {
      copyOnWrite();
      Header.setPrecisionTimeOffset(instance, value);
      return this;
    }

    public Builder setLimitTracking(boolean value) {
      copyOnWrite();
      Header.setLimitTracking(instance, value);
      return this;
    }

    public Builder setDisplayMetrics(String value) {
      copyOnWrite();
      Header.setDisplayMetrics(instance, value);
      return this;
    }

    public Builder setOptedOut(boolean value) {
      copyOnWrite();
      Header.setOptedOut(instance, value);
      return this;
    }

    public Builder setLatitude(float value) {
      copyOnWrite();
      Header.setLatitude(instance, value);
      return this;
    }

    public Builder setLongitude(float value) {
      copyOnWrite();
      Header.setLongitude(instance, value);
      return this;
    }

    public Builder setBirthDateTimestamp(long value) {
      copyOnWrite();
      Header.setBirthDateTimestamp(instance, value);
      return this;
    }

    public Builder setMale(boolean value) {
      copyOnWrite();
      Header.setMale(instance, value);
      return this;
    }

    public Builder setInstanceId(String value) {
      copyOnWrite();
      Header.setInstanceId(instance, value);
      return this;
    }

    public Builder setInstallReferrer(String value) {
      copyOnWrite();
      Header.setInstallReferrer(instance, value);
      return this;
    }

    public Builder setReferrerClickTimestamp(long value) {
      copyOnWrite();
      Header.setReferrerClickTimestamp(instance, value);
      return this;
    }

    public Builder setReferrerInstallTimestamp(long value) {
      copyOnWrite();
      Header.setReferrerInstallTimestamp(instance, value);
      return this;
    }

    public Builder setNetworkFlags(int value) {
      copyOnWrite();
      Header.setNetworkFlags(instance, value);
      return this;
    }

    public Builder setLastActivitiesBitmap(int value) {
      copyOnWrite();
      Header.setLastActivitiesBitmap(instance, value);
      return this;
    }

    /**
     * Appends one element. Calling it twice with the same value stores the value twice.
     */
    public Builder addPrecisionTimestampsSwipe(Integer value) {
      copyOnWrite();
      Header.addPrecisionTimestampsSwipe(instance, value);
      return this;
    }

    public Builder addTargetingTag(String value) {
      copyOnWrite();
      Header.addTargetingTag(instance, value);
      return this;
    }

    /**
     * Reads the builder's current instance directly. It returns 0 both when flags were never set
     * and when they were set to 0.
     */
    public int getFlags() {
      return instance.flags_;
    }

    /**
     * Tells a latitude set to 0.0 apart from one that was never set.
     */
    public boolean hasLatitude() {
      return instance.hasLatitude();
    }
  }
}
