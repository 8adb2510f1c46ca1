/*
 * The parsed package list; each entry carries a product id, a type, a price string and quantities.
 */
package com.telnolix.retouching.entity;

import java.util.List;

/**
 * The packages from /package_list; package_type 1 buys retouching pictures, 2 storage.
 */
public class VipEntity {
    private List<PackageListDTO> package_list;

    public List<PackageListDTO> getPackage_list() {
        return package_list;
    }

    public static class PackageListDTO {
        private Integer product_id;
        private Integer package_type;
        /**
         * Kept as text and shown after a ¥ prefix as it stands.
         */
        private String price;
        private Integer quantity;
        /**
         * MyVIPActivity2 unboxes this in a > 0 test and package_type in an == test, so both must
         * be present in every entry.
         */
        private Integer quantity_gifts;

        public Integer getProduct_id() {
            return product_id;
        }

        public Integer getPackage_type() {
            return package_type;
        }

        public String getPrice() {
            return price;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public Integer getQuantity_gifts() {
            return quantity_gifts;
        }
    }
}
