/*
 * Twenty-one nullable String properties with no logic. Numbers such as RAM, storage, processor
 * count and battery level are kept as text too, so any value must be turned into a string before
 * it is set.
 */
package com.mellavio.gitarindo.utils

/**
 * Plain holder for the device details Config.getDeviceInfo collects; every field starts null.
 */
class DeviceInfo {

    var deviceID: String? = null
    var deviceType: String? = null
    var deviceUser: String? = null
    var deviceModel: String? = null
    var deviceBrand: String? = null
    var deviceSerial: String? = null
    var deviceSystemOS: String? = null
    var deviceAndroidOS: String? = null
    var deviceManufacturer: String? = null
    var deviceIMEI: String? = null
    var deviceRAM: String? = null
    var deviceCPU: String? = null
    var deviceStorage: String? = null
    var deviceProcessors: String? = null
    var deviceIP: String? = null
    var deviceMAC: String? = null
    var deviceNetwork: String? = null
    var deviceLocation: String? = null
    var deviceBatteryLevel: String? = null
    var deviceBatteryStatus: String? = null
    var deviceRegId: String? = null
}
