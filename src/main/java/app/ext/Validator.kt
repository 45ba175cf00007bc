package app.ext

/** 中国大陆手机号：1 开头的 11 位数字 */
fun isChinaPhone(phone: String?): Boolean = phone != null && Regex("^1\\d{10}$").matches(phone)

/** 密码：6-16 位字母或数字 */
fun String?.isValidPassword(): Boolean = this != null && Regex("^[A-Za-z0-9]{6,16}$").matches(this)
