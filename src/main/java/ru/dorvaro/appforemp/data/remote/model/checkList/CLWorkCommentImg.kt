/*
 * Holds either an image (name and URL, with comment null) or a text comment (with both image
 * fields null); the constructor that is called decides which.
 */
package ru.dorvaro.appforemp.data.remote.model.checkList

class CLWorkCommentImg{
    val image_name :String?
    val image_url :String?
    val comment :String?
    constructor(image_name: String, image_url: String){
        this.image_name=image_name
        this.image_url = image_url
        this.comment = null
    }
    constructor( comment: String){
        this.image_name=null
        this.image_url = null
        this.comment = comment
    }

}
