// Called by PrivacyActivity once a policy page has loaded.
function fill(name, text) {
  var items = document.getElementsByClassName(name);
  for (var i = 0; i < items.length; i++) { items[i].textContent = text; }
}
function setCompany(name) { fill('company', name); }
function textModify(name) { fill('app', name); }
function setNotice(text) { document.getElementById('notice').textContent = text; }
