/*
 * Draws an order's route on the activity's map and moves the camera toward the driver. City
 * locations arrive as "lng,lat" strings, which are parsed into start and end LatLng points. Those
 * points go to activity.drawLines together with the driver's reported points. The camera then
 * centers on the last reported point, or on the origin city when no points were reported.
 */
package com.lanvozo.shipper.page.order.details

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.lanvozo.shipper.bean.OrderLocation

class TrajectoryDrawer(
    val activity: OrderDetailActivity
) : Function1<OrderLocation, Unit> {

    override fun invoke(trajectoryResult: OrderLocation) {
        // A malformed coordinate, a string with no comma, or a null aMap ends the call silently;
        // drawLines has already run if the failure is in the camera step.
        try {
            val start = trajectoryResult.fromCityLocation.split(",")
            val end = trajectoryResult.toCityLocation.split(",")
            // Index 1 is latitude and index 0 longitude, so "120.1,30.2" gives LatLng(30.2,
            // 120.1); the origin is drawn before any driver point replaces it.
            var driverLocation = LatLng(start[1].toDouble(), start[0].toDouble())

            val endLatLng = LatLng(end[1].toDouble(), end[0].toDouble())
            activity.drawLines(trajectoryResult.userDriverLocationAddress, driverLocation, endLatLng)

            // Center on the driver's latest reported position when there is one
            if (trajectoryResult.userDriverLocationAddress.isNotEmpty()) {
                val location = trajectoryResult.userDriverLocationAddress[trajectoryResult.userDriverLocationAddress.size - 1]
                driverLocation = LatLng(location.lat.toDouble(), location.lng.toDouble())
            }

            // Zoom level 10, with no tilt and no bearing.
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition(driverLocation, 10f, 0f, 0f)
            )
            activity.aMap!!.animateCamera(cameraUpdate)
        } catch (e: Exception) {
        }

    }

}
