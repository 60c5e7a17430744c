/*
 * Carries one vehicle's tooltip data: identity, position, trip figures, port readings, temperature
 * sensors and drivers, plus helpers that turn it into a map position and row visibilities. Most
 * values stay strings exactly as received; only LAT, LON, the vehicle id, the two configured flags
 * and the received millis are typed. Nested types hold the last fix, sensor data, one temperature
 * sensor and one driver, and all are Serializable so the whole object graph can go through Java
 * serialization. Only ANGLE and dataReceivedMillis have setters; the other private values have
 * none in this class.
 */
package com.taltator.flitrack.vts.models;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The tooltip of one tracked vehicle as the server sends it (the field names are its JSON keys).
 * Callers read some values as public fields and some through getters, so both are kept.
 */
public class TooltipItem implements Serializable, Cloneable {

    public String VEHICLESTATUS;
    public String VEHICLETYPE;
    public String VEHICLE_NUMBER;
    /**
     * Primitive doubles, so an unset coordinate reads 0.0 rather than null, and getPosition then
     * yields 0,0.
     */
    public double LAT;
    public double LON;
    public String IMEINO;
    public String ISIMMOBILIZE;
    public String ISSECURITY;
    public String SPEEDUNIT;
    public String LOCATION;
    public String ALERT;
    public String FUELPORT;
    public String TRAVELDURATION;
    public String TRAVELDISTANCE;
    public String LASTRUNNINGDURATION;
    public String LASTRUNNINGDISTANCE;
    public String LASTPARKDURATION;
    public String STOPDURATION;
    public String ODOMETER;
    public String StopSince;

    /**
     * Primitive int, so an unset id reads 0.
     */
    private int VEHICLE_ID;
    private String DATA_RECEIVED_TIME;
    private String SPEED;
    private String AVG_SPEED;
    private String MAX_SPEED;
    private String FUEL;
    private String BATTERYPERCENT;
    private String DEVICEMODEL;
    private String VEHICLE_LICENCE_EXPIRE;
    private String nearestPOI;
    private String ANGLE;
    private String INTERNALBATTERYPERCENTAGE;
    private String INTERNALBATTERYVOLTAGE;
    private String bleVoltage;
    private String IGNITIONPORT;
    private String GPSPORT;
    private String DOORPORT;
    private String ACPORT;
    private String POWERPORT;
    private String SEATPORT;
    private boolean isSMSConfigured;
    private boolean isEmailConfigured;
    /**
     * Reads 0 until setDataReceivedMillis is called.
     */
    private long dataReceivedMillis;
    /**
     * Null until set; callers of getLastLocation must check for null.
     */
    private LastLocation lastLocation;
    /**
     * Starts as an empty SensorData, so a freshly made item returns a non-null object from
     * getSensorData, whose externalPower is an empty string.
     */
    private SensorData sensorData = new SensorData();
    /**
     * Neither list has an initialiser, so both are null until set and must be null-checked before
     * iterating.
     */
    private ArrayList<TemperatureData> TEMPERATURE_DATA;
    private ArrayList<DriverInfo> DRIVER_INFO;

    public String getVEHICLESTATUS() { return VEHICLESTATUS; }
    public String getVEHICLETYPE() { return VEHICLETYPE; }
    public String getVEHICLE_NUMBER() { return VEHICLE_NUMBER; }
    public double getLAT() { return LAT; }
    public double getLON() { return LON; }
    public String getISIMMOBILIZE() { return ISIMMOBILIZE; }
    public String getISSECURITY() { return ISSECURITY; }
    public String getIMEINO() { return IMEINO; }
    public String getIGNITIONPORT() { return IGNITIONPORT; }
    public String getGPSPORT() { return GPSPORT; }
    public String getDOORPORT() { return DOORPORT; }
    public String getACPORT() { return ACPORT; }
    public String getFUELPORT() { return FUELPORT; }
    public String getPOWERPORT() { return POWERPORT; }
    public String getSEATPORT() { return SEATPORT; }
    public String getSPEEDUNIT() { return SPEEDUNIT; }
    public String getLOCATION() { return LOCATION; }
    public String getALERT() { return ALERT; }
    public String getTRAVELDURATION() { return TRAVELDURATION; }
    public String getTRAVELDISTANCE() { return TRAVELDISTANCE; }
    public String getLASTRUNNINGDURATION() { return LASTRUNNINGDURATION; }
    public String getLASTRUNNINGDISTANCE() { return LASTRUNNINGDISTANCE; }
    public String getLASTPARKDURATION() { return LASTPARKDURATION; }
    public String getSTOPDURATION() { return STOPDURATION; }
    public String getODOMETER() { return ODOMETER; }
    public int getVEHICLE_ID() { return VEHICLE_ID; }
    public String getDATA_RECEIVED_TIME() { return DATA_RECEIVED_TIME; }
    public String getSPEED() { return SPEED; }
    public String getAVG_SPEED() { return AVG_SPEED; }
    public String getMAX_SPEED() { return MAX_SPEED; }
    public String getFUEL() { return FUEL; }
    public String getBATTERYPERCENT() { return BATTERYPERCENT; }
    public String getDEVICEMODEL() { return DEVICEMODEL; }
    public String getVEHICLE_LICENCE_EXPIRE() { return VEHICLE_LICENCE_EXPIRE; }
    public String getNearestPOI() { return nearestPOI; }
    public String getANGLE() { return ANGLE; }
    public void setANGLE(String angle) { ANGLE = angle; }
    public String getINTERNALBATTERYPERCENTAGE() { return INTERNALBATTERYPERCENTAGE; }
    public String getINTERNALBATTERYVOLTAGE() { return INTERNALBATTERYVOLTAGE; }
    public String getBleVoltage() { return bleVoltage; }
    public boolean isSMSConfigured() { return isSMSConfigured; }
    public boolean isEmailConfigured() { return isEmailConfigured; }
    public long getDataReceivedMillis() { return dataReceivedMillis; }
    public void setDataReceivedMillis(long millis) { dataReceivedMillis = millis; }
    public LastLocation getLastLocation() { return lastLocation; }
    public SensorData getSensorData() { return sensorData; }
    public ArrayList<TemperatureData> getTEMPERATURE_DATA() { return TEMPERATURE_DATA; }
    public ArrayList<DriverInfo> getDRIVER_INFO() { return DRIVER_INFO; }

    /**
     * Builds a new LatLng on each call; the Maps LatLng constructor clamps latitude to -90..90 and
     * wraps longitude into -180..180.
     */
    public LatLng getPosition() {
        return new LatLng(LAT, LON);
    }

    /** The speed row shows only when the server sent a speed. */
    public boolean isSpeed() {
        // Only null hides the row: an empty or "0" speed still counts as sent and shows it.
        return SPEED != null;
    }

    /** Visibility of the port row: shown when the server sent at least one port reading. */
    public int getAllPortCheck() {
        // Order does not matter, since the first non-null reading ends the scan. With all seven
        // null the result is GONE; with only SEATPORT set, even to an empty string, it is VISIBLE.
        String[] ports = {IGNITIONPORT, GPSPORT, DOORPORT, ACPORT, FUELPORT, POWERPORT, SEATPORT};
        for (String port : ports) {
            if (port != null) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    @Override
    public TooltipItem clone() {
        try {
            // Object.clone makes a shallow copy: the clone shares lastLocation, sensorData and
            // both lists with the original, so changing a temperature entry through one shows in
            // the other. Because the class implements Cloneable, the catch branch is not reached.
            return (TooltipItem) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** The last fix the device reported; timeMillis is epoch milliseconds. */
    public static class LastLocation implements Serializable {
        /**
         * Each reads zero until set.
         */
        public double lat;
        public double lon;
        public long timeMillis;
    }

    public static class SensorData implements Serializable {
        private String externalPower = "";

        public String getExternalPower() { return externalPower; }
    }

    public static class TemperatureData implements Serializable {
        /**
         * All strings, null when not set; no unit conversion happens here.
         */
        public String TEMPERATURE;
        public String TEMPERATURE_PORT;
        public String UNIT;
        public String battery;
        public String batteryPort;
    }

    public static class DriverInfo implements Serializable {
        private String DRIVER_NAME;
        private String DRIVER_NO;
        private String DRIVER_NO2;
        private String DRIVERIMG;

        public String getDRIVER_NAME() { return DRIVER_NAME; }
        public String getDRIVER_NO() { return DRIVER_NO; }
        public String getDRIVER_NO2() { return DRIVER_NO2; }
        public String getDRIVERIMG() { return DRIVERIMG; }
    }
}
