/*
 * Checks a password against every NewPasswordPatterns rule. differentValidate returns each rule
 * name with its result in declaration order, and validate is true only when all of them pass.
 * Empty text fails every rule.
 */
package ru.taltavia.faktura.multibank.util

import java.util.regex.Matcher
import java.util.regex.Pattern

class ValidatorDifferential {
    companion object {

        @JvmStatic
        fun differentValidate(text: String): HashMap<String, Boolean>{
            val resultMap: HashMap<String, Boolean> = LinkedHashMap()
            NewPasswordPatterns.values().forEach { pattern ->
                val patternName = pattern.name
                val p: Pattern = Pattern.compile(pattern.value)
                val m: Matcher = p.matcher(text)
                if(pattern == NewPasswordPatterns.WITHOUT_DUPLICATE_SYMBOLS){
                    // For example, "Abcdef1@" passes every rule, while "Aabbcc1@" fails here
                    // because "bb" matches.
                    resultMap[patternName] = !m.find() && text.isNotEmpty()
                }else{
                    resultMap[patternName] = m.find() && text.isNotEmpty()
                }
            }
            return resultMap
        }

        @JvmStatic
        fun validate(text: String) : Boolean{
            return differentValidate(text).all { it.value }
        }
    }
}
