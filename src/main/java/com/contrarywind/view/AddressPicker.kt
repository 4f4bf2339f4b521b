/*
 * Shows a three-level province, city and area chooser on three wheel views, backed by a JSON list
 * that is read from a raw resource when the view is built. Three indices hold the current choice,
 * and the selectProvince, selectCity and selectArea getters resolve them against the parsed list
 * on every read. Picking a province resets the city and area to their first entries and rebuilds
 * both lower adapters, while picking a city resets only the area. The styling setters and
 * setAddress only store values, and initViews applies them when the view is attached, so they must
 * be called first.
 */
package com.contrarywind.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.ktx.bindLayoutToWheel
import com.contrarywind.model.Address
import com.contrarywind.model.AddressModel
import com.contrarywind.model.Area
import com.contrarywind.model.City

import org.json.JSONArray

class AddressPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var textColorCenter: Int? = null
    private var textSize: Float? = null
    private var typeface: Typeface? = null
    /**
     * The init block at the end of the class fills this list, and it can do so only because this
     * field is declared above that block, so its initializer runs first.
     */
    private val addresses = ArrayList<Address>()
    private var provinceIndex = 0
    private var cityIndex = 0
    private var areaIndex = 0
    var province: WheelView? = null
    var city: WheelView? = null
    var area: WheelView? = null

    @DrawableRes
    var backgroundRes = R.drawable.wheel_time_bg

    /**
     * Throws IndexOutOfBoundsException if the resource held no provinces; selectCity and
     * selectArea do the same for a province without cities or a city without areas.
     */
    private val selectProvince: Address get() = addresses[provinceIndex]

    private val selectCity: City get() = selectProvince.city[cityIndex]

    private val selectArea: Area get() = selectCity.area[areaIndex]

    private var onAddressSelected: ((AddressModel) -> Unit)? = null

    /**
     * Reads all three indices at once, so it reflects the last wheel move or setAddress call even
     * before the view is attached.
     */
    val selectAddress: Triple<String, String, String>
        get() = Triple(selectProvince.name, selectCity.name, selectArea.name)

    /**
     * provinceIndex must change before updateCityAdapter, whose adapter reads the current
     * province; onCitySelected(0) then rebuilds the area wheel for the new first city.
     */
    private fun onProvinceSelected(index: Int) {
        provinceIndex = index
        cityIndex = 0
        city?.currentItem = 0
        updateCityAdapter()
        onCitySelected(0)
    }

    private fun onCitySelected(index: Int) {
        cityIndex = index
        areaIndex = 0
        area?.currentItem = 0
        updateAreaAdapter()
    }

    /**
     * Only area moves reach notifySelected; province and city moves cascade down through
     * onCitySelected without notifying.
     */
    private fun onAreaSelected(index: Int) {
        areaIndex = index
        notifySelected()
    }

    private fun notifySelected() {
        onAddressSelected?.invoke(
            AddressModel(
                selectProvince.name, selectCity.name, selectArea.name
            )
        )
    }

    /**
     * The adapter keeps no list of its own: each call reads selectCity again, so its contents
     * follow whatever provinceIndex and cityIndex hold at that moment, and the city adapter below
     * works the same way with selectProvince.
     */
    private fun updateAreaAdapter() {
        area?.adapter = object : WheelAdapter<Area> {
            override fun getItemsCount(): Int {
                return selectCity.area.size
            }

            override fun getItem(index: Int): Area {
                return selectCity.area[index]
            }

        }
    }

    private fun updateCityAdapter() {
        city?.adapter = object : WheelAdapter<City> {
            override fun getItemsCount(): Int {
                return selectProvince.city.size
            }

            override fun getItem(index: Int): City {
                return selectProvince.city[index]
            }
        }
    }

    private fun initViews() {
        if (findViewById<View>(R.id.province) == null) {
            LayoutInflater.from(context).inflate(R.layout.view_address_picker, this, true)
        }
        province = findViewById(R.id.province)
        city = findViewById(R.id.city)
        area = findViewById(R.id.area)
        val bg = findViewById<View>(R.id.background)
        bg.setBackgroundResource(backgroundRes)
        province?.bindLayoutToWheel(bg)
        province?.adapter = object : WheelAdapter<Address> {
            override fun getItemsCount(): Int {
                return addresses.size
            }

            override fun getItem(index: Int): Address {
                return addresses[index]
            }
        }
        // Wheels take the current indices, so setAddress only shows its effect if it is called
        // before the view is attached.
        province?.configureWheel(provinceIndex)
        province?.setOnItemSelectedListener { index -> onProvinceSelected(index) }
        city?.configureWheel(cityIndex)
        city?.setOnItemSelectedListener { index -> onCitySelected(index) }
        area?.setOnItemSelectedListener { index -> onAreaSelected(index) }
        area?.configureWheel(areaIndex)
        // Set after the wheels are configured, these show the cities of the current province and
        // the areas of the current city, matching any indices that setAddress stored.
        updateCityAdapter()
        updateAreaAdapter()

    }

    /**
     * Matches by exact name. A province found without a matching city selects its first city and
     * area; a city found without a matching area selects its first area.
     */
    fun setAddress(pName: String, cityName: String, areaName: String) {
        // If no province matches, the loop ends without touching any index, so the previous
        // selection stays.
        loop@ for (i in addresses.indices) {
            val address = addresses[i]
            if (address.name == pName) {
                provinceIndex = i
                cityIndex = 0
                areaIndex = 0
                for (j in address.city.indices) {
                    val cityItem = address.city[j]
                    if (cityItem.name == cityName) {
                        cityIndex = j
                        cityItem.area.forEachIndexed { index, area ->
                            if (area.name == areaName) {
                                areaIndex = index
                                // Full match: all three indices are set, so the method returns at
                                // once.
                                return
                            }
                        }
                        // The city matched but no area did, so cityIndex stays at j and areaIndex
                        // at 0.
                        break@loop
                    }
                }
                // The province matched but no city did, which leaves its first city and area
                // selected.
                break
            }
        }
    }

    /**
     * Each element must be an object with a string name and a city array, or org.json throws
     * JSONException, which escapes from the constructor.
     */
    private fun parseProvinces(array: JSONArray) {
        for (i in 0 until array.length()) {
            val jsonObject = array.getJSONObject(i)
            val name = jsonObject.getString("name")
            val cityArray = jsonObject.getJSONArray("city")
            val cities = parseCities(cityArray)
            addresses.add(Address(name, cities))
        }
    }

    private fun parseCities(array: JSONArray): List<City> {
        val cities = mutableListOf<City>()
        for (i in 0 until array.length()) {
            val jsonObject = array.getJSONObject(i)
            val name = jsonObject.getString("name")
            val areaArray = jsonObject.getJSONArray("area")
            // Area names arrive as plain strings and are wrapped in Area afterwards; an empty area
            // array gives the city an empty list.
            val areas = parseAreas(areaArray).map { Area(it) }
            cities.add(City(name, areas))
        }
        return cities
    }

    private fun parseAreas(array: JSONArray): List<String> {
        val areas = mutableListOf<String>()
        for (i in 0 until array.length()) {
            val string = array.getString(i)
            areas.add(string)
        }
        return areas
    }

    /**
     * A style value is applied only if its setter ran before this call.
     */
    private fun WheelView.configureWheel(index: Int) {
        setDividerType(WheelView.DividerType.NULL)
        currentItem = index
        setCyclic(false)
        textSize?.let { setTextSize(it) }
        textColorCenter?.let { setTextColorCenter(it) }
        typeface?.let { setTypeface(it) }
    }

    /**
     * Views are set up on every attach; the layout is inflated only on the first, so a second
     * attach keeps a single copy.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initViews()
    }

    /**
     * The colour is only stored here and reaches the wheels at the next attach through
     * configureWheel; the text size and typeface setters work the same way.
     */
    fun setForegroundColor(@ColorInt color: Int) {
        textColorCenter = color
    }

    fun setTextSize(px: Float) {
        textSize = px
    }

    fun setTypeface(font: Typeface) {
        typeface = font
    }

    /**
     * Runs at construction, so the data is ready before any setAddress call; String(byte) decodes
     * with the platform default charset, which is UTF-8 on Android.
     */
    init {
        context.resources.openRawResource(R.raw.province).apply {
            val byte = readBytes()
            String(byte).also {
                parseProvinces(JSONArray(it))
            }
        }
    }
}
