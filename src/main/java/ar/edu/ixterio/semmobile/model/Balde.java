/*
 * Data holder for one block segment of the occupancy map, with two snapshots of the same Status
 * shape and getters only.
 */
package ar.edu.ixterio.semmobile.model;

/**
 * Block segment of the occupancy map: its fixed layout (initialStatus) and the places free now
 * (currentStatus).
 */
public class Balde {
    private Status initialStatus;
    private Status currentStatus;

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public Status getInitialStatus() {
        return initialStatus;
    }

    /**
     * A segment from a start coordinate to an end coordinate, with its total places and free
     * places. The fields are boxed, so any unset value reads back null and unboxing it throws.
     */
    public static class Status {
        private Double startLatitude;
        private Double startLongitude;
        private Double endLatitude;
        private Double endLongitude;
        private Integer places;
        private Integer emptyPlaces;

        public Integer getEmptyPlaces() {
            return emptyPlaces;
        }

        public Double getEndLatitude() {
            return endLatitude;
        }

        public Double getEndLongitude() {
            return endLongitude;
        }

        public Integer getPlaces() {
            return places;
        }

        public Double getStartLatitude() {
            return startLatitude;
        }

        public Double getStartLongitude() {
            return startLongitude;
        }
    }
}
