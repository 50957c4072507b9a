/*
 * Runnable that sets status 512 on the owner only while isOwnerValid accepts it.
 */
package com.peltelin.driver.home

class FlagSetter512(val owner: HomeActivity) : Runnable {
    override fun run() {
        if (HomeActivity.isOwnerValid(this.owner)) {
            HomeActivity.setStatus(this.owner, 512)
        }
    }
}
