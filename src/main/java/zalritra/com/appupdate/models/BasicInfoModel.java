/*
 * Holds a device's descriptive details (model, manufacturer, brand, numeric Android version,
 * release version string, resolution and camera text) in public fields with matching getters and
 * setters.
 */
package zalritra.com.appupdate.models;

public class BasicInfoModel {
    public String Model;
    public String Manufacture;
    public String Brand;
    /**
     * Kept as an int while ReleaseVersion is a String, so the two version fields are filled from
     * different values.
     */
    public int AndroidVersion;
    public String ReleaseVersion;
    public String Resolution;
    public String Camera;

    /**
     * The parameter order differs from the field order (brand comes second, manufacture sixth);
     * since five of the parameters are Strings, swapping two arguments still compiles and only
     * shows up as wrong values.
     */
    public BasicInfoModel(String model, String brand, int androidVersion, String resolution, String camera, String manufacture, String releaseVersion) {
        Model = model;
        Brand = brand;
        AndroidVersion = androidVersion;
        Resolution = resolution;
        Camera = camera;
        Manufacture = manufacture;
        ReleaseVersion = releaseVersion;
    }

    public String getReleaseVersion() {
        return ReleaseVersion;
    }

    public void setReleaseVersion(String releaseVersion) {
        ReleaseVersion = releaseVersion;
    }

    /**
     * Leaves every String null and AndroidVersion at 0.
     */
    public BasicInfoModel() {
    }

    public String getManufacture() {
        return Manufacture;
    }

    public void setManufacture(String manufacture) {
        Manufacture = manufacture;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public int getAndroidVersion() {
        return AndroidVersion;
    }

    public void setAndroidVersion(int androidVersion) {
        AndroidVersion = androidVersion;
    }

    public String getResolution() {
        return Resolution;
    }

    public void setResolution(String resolution) {
        Resolution = resolution;
    }

    public String getCamera() {
        return Camera;
    }

    public void setCamera(String camera) {
        Camera = camera;
    }
}
